/*
 * Shows each CommonChoseBean as one item_common_chose row, with the bean's text in tv_item.
 */
package com.fendatra.ecarwash.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.popwindow.CommonChoseBean;

public class CommonChoseAdapter extends BaseQuickAdapter<CommonChoseBean, BaseViewHolder> {

    public CommonChoseAdapter() {
        super(R.layout.item_common_chose);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChoseBean item) {
        helper.setText(R.id.tv_item, item.getText());
    }
}
