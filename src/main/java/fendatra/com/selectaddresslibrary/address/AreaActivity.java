/*
 * Final step of the region pick. The city id from the bundle becomes the parent id of the area
 * request through getListParameter(), and the result arrives in onLoadListSuccess(). Either a tap
 * or an empty result finishes the activity through setResultBack(). initMVP creates an empty bean
 * when none arrived, so the tap handler and getListParameter() find a bean once initMVP has run.
 */
package fendatra.com.selectaddresslibrary.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calriRio.base.activity.BaseListActivity;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;

import java.util.List;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.entity.SelectAddressBean;
import fendatra.com.selectaddresslibrary.adapter.PACAddressAdapter;
import fendatra.com.selectaddresslibrary.mvp.contract.PACAddressListContract;
import fendatra.com.selectaddresslibrary.mvp.presenter.PACAddressPresenter;

/**
 * Lists the areas of the city in the SelectAddressBean_S extra (opened by CityFragment). Tapping
 * one returns the bean with the area under SelectAddressBean_S; a city without areas returns the
 * bean as it came.
 */
public class AreaActivity extends BaseListActivity<PACAddressPresenter, PACAddressListContract.View> implements PACAddressListContract.View {

    /**
     * The incoming bean, filled in place and returned. Without the extra it is an empty bean, so
     * the parent id sent is null.
     */
    private SelectAddressBean mSelectAddressBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_area;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mSelectAddressBean = (SelectAddressBean) bundle.getSerializable(CityFragment.SelectAddressBean_S);
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        // Placed before super.initMVP so the bean exists before the base class sets anything up.
        if (mSelectAddressBean == null) {
            mSelectAddressBean = new SelectAddressBean();
        }
        super.initMVP(savedInstanceState);
        setTitle("选择地区");
        // mAdapter is used only after super.initMVP returns.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item back by position, fills the area pair from it, and finishes at
                // once.
                AddressBean.CateViewsBean item = (AddressBean.CateViewsBean) mAdapter.getItem(position);
                mSelectAddressBean.setArea(item.getName());
                mSelectAddressBean.setArea_id(item.getId());
                setResultBack();
            }
        });
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new PACAddressAdapter();
    }

    @Override
    protected void getListData() {
        getPresenter().LoadData();
    }

    @Override
    protected boolean setEnableLoadMore() {
        // Areas load in a single request, with no paging.
        return false;
    }

    @Override
    protected boolean setEnableRefresh() {
        return false;
    }

    @Override
    protected PACAddressPresenter CreatePresenter() {
        return new PACAddressPresenter();
    }

    @Override
    public ListParameter getListParameter() {
        ListParameter listParameter = new ListParameter();
        // GET_AREA (3) is sent as the level, with the city's id as the parent.
        listParameter.setDept(ProvinceFragment.GET_AREA);
        listParameter.setParentId(mSelectAddressBean.getCity_id());
        return listParameter;
    }

    @Override
    public void onLoadListSuccess(String code, final Object data) {
        // The base class handles the list first; the emptiness check then runs on the UI thread.
        super.onLoadListSuccess(code, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 没有下级区域时直接返回当前选择
                if (!(data instanceof List) || ((List) data).isEmpty()) {
                    // Anything that is not a non-empty List, null included, counts as no areas. A
                    // city with zero areas returns province and city with area and area_id left
                    // null.
                    setResultBack();
                }
            }
        });
    }

    private void setResultBack() {
        Intent intent = new Intent();
        // The result goes back under the same key the bean arrived with.
        intent.putExtra(CityFragment.SelectAddressBean_S, mSelectAddressBean);
        finishResult(intent);
    }
}
