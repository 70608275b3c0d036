/*
 * Binds each CateViewsBean to an item_pac_address row by writing its name into tv_pac_name. The
 * province and area lists both use this adapter.
 */
package fendatra.com.selectaddresslibrary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;

import fendatra.com.networklibrary.entity.AddressBean;

/**
 * 省市区列表 adapter: one row per region name.
 */
public class PACAddressAdapter extends BaseQuickAdapter<AddressBean.CateViewsBean, BaseViewHolder> {

    public PACAddressAdapter() {
        super(R.layout.item_pac_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.CateViewsBean item) {
        // Only the name is shown. The owning screen handles taps and reads the item back by
        // position to get its id.
        helper.setText(R.id.tv_pac_name, item.getName());
    }
}
