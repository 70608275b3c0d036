/*
 * Shows one tab's page of car-wash orders, filtered by an order type taken from the fragment
 * arguments, and handles taps on the rows. The list base class drives loading through getListData,
 * while getListParameter and getOrderId supply the contract's view side with the filter and the
 * selected order. A tap on a whole row opens the detail screen; a tap on a child view first stores
 * that row's order in mOrderViewsBean, which navigation, finishing and calling then read, so the
 * last tapped row decides which order they act on. A successful finish reloads the list from page
 * 1.
 */
package com.fendatra.ecarwash.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;

import com.calriRio.base.fragment.BaseListFragment;
import com.calriRio.dialog.CommonDialog;
import com.calriRio.dialog.listener.OnCloseListener;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.utils.AMapUtil;
import com.calriRio.utils.CommonUtils;
import com.calriRio.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.adapter.OrderListAdapter;
import com.fendatra.ecarwash.dialog.nicedialog.TipDialog;
import com.fendatra.ecarwash.mvp.contract.OrderListContract;
import com.fendatra.ecarwash.mvp.presenter.OrderListPresenter;

import java.util.List;

import fendatra.com.networklibrary.entity.OrderViewsBean;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderListFragment extends BaseListFragment<OrderListPresenter, OrderListContract.View> implements OrderListContract.View, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks, BaseQuickAdapter.OnItemClickListener {


    /**
     * Argument keys shared by newInstance and onCreate; changing one side without the other loses
     * the value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Order type filter from the first argument; the all tab passes ALL_S, so it is null there.
     */
    private String mOrderType;
    private String mParam2;
    /**
     * Created in initMVP and reused for every load, so getListParameter must not run before
     * initMVP.
     */
    private ListParameter mListParameter;

    /**
     * Order of the last row whose child view was tapped; it is never cleared, so later dialogs and
     * permission callbacks act on it.
     */
    private OrderViewsBean mOrderViewsBean;

    /**
     * 全部
     */
    public static final String ALL_S = null;

    //进行中
    public static final String HAVE_IN_HAND = "2";

    //已完成
    public static final String COMPLETED = "3";

    //已取消
    public static final String CANCELLED = "4";


    public OrderListFragment() {
    }


    public static OrderListFragment newInstance(String param1, String param2) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mOrderType stays null, the same value the all tab uses.
        if (getArguments() != null) {
            mOrderType = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        super.initMVP(savedInstanceState);
        mListParameter = new ListParameter();
        DividerItemDecoration vertical = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        DividerItemDecoration horizontal = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);

        vertical.setDrawable(getResources().getDrawable(R.drawable.order_list_item_divider_bg));
        horizontal.setDrawable(getResources().getDrawable(R.drawable.order_list_item_divider_bg));
        // Adds the divider, drawn from the shared drawable, between rows.
        mRecyclerView.addItemDecoration(vertical);
        // Both listeners point at this fragment: whole-row taps go to onItemClick, taps on child
        // views go to onItemChildClick.
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public ListParameter getListParameter() {
        // Copies the type in on every call, so the shared parameter object always carries this
        // tab's filter.
        mListParameter.setOrderType(mOrderType);
        return mListParameter;
    }

    @Override
    protected OrderListPresenter CreatePresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected void getListData() {
        getPresenter().LoadData();
    }

    @Override
    protected String setEmptyTip() {
        return "没有相关订单！";
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem yields null for a position outside the data, in which case nothing opens; the
        // order id travels under the key id.
        OrderViewsBean orderViewsBean = (OrderViewsBean) mAdapter.getItem(position);
        if (orderViewsBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", orderViewsBean.getOrderId());
            startActivity(bundle, OrderDetailActivity.class);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the switch, so even child ids not handled below replace the selected
        // order.
        mOrderViewsBean = (OrderViewsBean) mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ll_address:  //导航
                showToNavigationDialog();
                break;
            case R.id.tv_completion:
                showTipDialog();
                break;
            case R.id.iv_call:
                requestPermissions();
                break;
        }
    }

    //导航
    private void showToNavigationDialog() {
        new CommonDialog(mContext, "是否导航到该地址?", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    navigation();
                }
            }
        }).show();
    }

    /**
     * Chooses a map app by checking two package names in order: if the first is installed it gets
     * one latitude, longitude and name string, otherwise the second gets the three values
     * separately, and with neither a dialog offers the first app's store page.
     */
    private void navigation() {
        if (mOrderViewsBean == null) {
            showToast("获取位置信息错误，无法导航");
            return;
        }

        String addressLat = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLat());
        String addressLong = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLong());
        // Both coordinates must be non-empty after ifNullReplace; otherwise the same error toast
        // as for a missing order is shown.
        if (TextUtils.isEmpty(addressLat) || TextUtils.isEmpty(addressLong)) {
            showToast("获取位置信息错误，无法导航");
            return;

        }
        String addressName = StringUtil.ifNullReplace(mOrderViewsBean.getAddressName());
        boolean baidu_map = AMapUtil.isInstalled("com.baidu.BaiduMap");
        boolean gaode_map = AMapUtil.isInstalled("com.autonavi.minimap");
        if (baidu_map) {
            // Example: lat 30.1, long 120.2 and name Home give latlng:30.1,120.2|name:Home.
            String latLng = "latlng:" + addressLat + "," + addressLong + "|name:" + addressName;
            AMapUtil.openBaiDuMap(mContext, "", latLng);
        } else if (gaode_map) {
            AMapUtil.openGaoDeMap(mContext, addressLat, addressLong, addressName);
        } else {
            new CommonDialog(mContext, "您未安装百度地图app，是否前往应用商店下载安装?", new OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    dialog.dismiss();
                    if (confirm) {
                        CommonUtils.launchAppDetail(mContext, "com.baidu.BaiduMap", "");
                    }
                }
            }).show();
        }
    }

    //确认完成订单弹窗
    private void showTipDialog() {
        TipDialog tipDialog = new TipDialog(mContext, "确认完成服务了吗？", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // On confirm the presenter's finishOrder runs; the order it concerns is exposed
                // through getOrderId.
                if (confirm) {
                    getPresenter().finishOrder();
                }
            }
        });
        tipDialog.setPositiveButton("完成服务").show();
    }


    /**
     * Request code tying the call-permission request to its result; EasyPermissions passes it back
     * to the granted and denied callbacks.
     */
    private static final int RC_PHONE_CALLS = 123;

    private void requestPermissions() {
        String[] permission = new String[]{Manifest.permission.CALL_PHONE};
        // With the permission already held the call starts at once; otherwise the system prompt is
        // shown and the answer arrives through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, permission)) {
            call();
        } else {
            EasyPermissions.requestPermissions(this, "需要您开启拨号权限", RC_PHONE_CALLS, permission);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which splits it into onPermissionsGranted and
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant leads straight to the call, still using the order stored when the icon was
        // tapped.
        call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // On denial, offers to open the app's system settings page; coming back from there reaches
        // onActivityResult.
        new AppSettingsDialog.Builder(this).setTitle("提示").setRationale("需要您开启拨号权限，是否打开设置？")
                .setPositiveButton("是").setNegativeButton("否")
                .build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The toast shows on any return from settings, whether or not the permission was granted
        // there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            showToast("请开启拨号权限");
        }
    }

    public void call() {
        if (mOrderViewsBean != null) {
            // ACTION_CALL dials directly and throws a SecurityException without CALL_PHONE, so the
            // method returns quietly when the permission is missing.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            // Builds a tel: URI from the stored phone, for example tel:12345.
            Uri data = Uri.parse("tel:" + mOrderViewsBean.getPhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            showToast("获取号码有误");
        }
    }

    @Override
    public String getOrderId() {
        // Returns null when no row's child view has been tapped yet.
        String orderId = null;
        if (mOrderViewsBean != null) {
            orderId = mOrderViewsBean.getOrderId();
        }
        return orderId;
    }

    @Override
    public void finishOrderSuccess() {
        // Resets the base class's page counter to 1 before reloading.
        page = 1;
        getListData();
    }

    @Override
    public void finishOrderFail(String code, Object message) {
        // Reuses the base class's failure handling for the code and message.
        super.onFail(code, message);
    }
}
