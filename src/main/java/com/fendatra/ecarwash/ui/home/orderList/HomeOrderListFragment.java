/*
 * Shows a list of orders and lets the user claim one. Loading goes through the presenter, using a
 * ListParameter that carries the stored latitude and longitude. Tapping a row's place-order button
 * opens a confirmation dialog. Confirming writes that order's id into the same parameter object
 * before the presenter's placeOrder runs. On success, a HideShowFragmentEvent with code 4 is
 * posted on EventBus.
 */
package com.fendatra.ecarwash.ui.home.orderList;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.calriRio.base.fragment.BaseListFragment;
import com.calriRio.dialog.listener.OnCloseListener;
import com.calriRio.mvp.base.ListParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.HomeOrderListAdapter;
import com.fendatra.ecarwash.dialog.nicedialog.TipDialog;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.mvp.contract.HomeOrderListContract;
import com.fendatra.ecarwash.mvp.presenter.HomeOrderListPresenter;
import com.orhanobut.hawk.Hawk;

import fendatra.com.networklibrary.entity.OrderViewsBean;

import org.greenrobot.eventbus.EventBus;

public class HomeOrderListFragment extends BaseListFragment<HomeOrderListPresenter, HomeOrderListContract.View>
        implements HomeOrderListContract.View, BaseQuickAdapter.OnItemChildClickListener {
    private String mParam1;
    private String mParam2;

    /**
     * One instance is reused across calls, so the presenter sees the location and the chosen order
     * id on the same object.
     */
    private ListParameter mListParameter;

    /**
     * Both values go into the fragment's argument Bundle, so they survive re-creation; onCreate
     * reads them back under the same keys.
     */
    public static HomeOrderListFragment newInstance(String param1, String param2) {
        HomeOrderListFragment fragment = new HomeOrderListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        super.initMVP(savedInstanceState);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected HomeOrderListPresenter CreatePresenter() {
        return new HomeOrderListPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new HomeOrderListAdapter();
    }

    @Override
    public void getListData() {
        getPresenter().LoadData();
    }

    @Override
    public ListParameter getListParameter() {
        if (mListParameter == null) {
            mListParameter = new ListParameter();
        }
        // The Hawk values are read again on every call. Prefixing "" turns the stored doubles into
        // text; a key that was never saved yields the text "null".
        mListParameter.setLatitude("" + Hawk.get("LATITUDE"));
        mListParameter.setLongitude("" + Hawk.get("LONGITUDE"));
        return mListParameter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is fetched before the child id is checked. Only tv_place_order is handled, and
        // taps on other child views do nothing.
        final OrderViewsBean entity = (OrderViewsBean) mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_place_order:
                showDialog(entity);
                break;
        }
    }


    private void showDialog(final OrderViewsBean entity) {
        new TipDialog(mContext, "是否抢此单，抢后无法取消订单", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // This puts the order id on the parameter object the presenter reads, so
                    // mListParameter must already have been created by getListParameter.
                    mListParameter.setOrderId(entity.getOrderId());
                    getPresenter().placeOrder();
                }
                // The dialog is dismissed whether or not the user confirmed.
                dialog.dismiss();
            }

        }).setPositiveButton("抢").show();
    }

    @Override
    public void showPlaceOrderSuccess() {
        HideShowFragmentEvent event = new HideShowFragmentEvent();
        // The receiving screen picks which fragment to show from this code.
        event.setShowFragmentCode(4);
        EventBus.getDefault().post(event);
    }

    @Override
    protected String setEmptyTip() {
        return "暂无订单数据";
    }



}
