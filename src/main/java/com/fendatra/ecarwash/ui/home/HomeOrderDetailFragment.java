/*
 * Shows one order's details and lets the user act on it. lazyLoadData asks the presenter for the
 * order. onSuccess caches the returned OrderViewsBean and its id in mOrderViewsBean and mOrderId,
 * then fills the bound views. onFail instead swaps in a network or server-busy view, and clicking
 * that view reloads. The cached bean feeds the detail screen, map navigation and the phone call,
 * and getOrderId exposes the id through the view contract. Calling needs CALL_PHONE, so a call
 * click goes through EasyPermissions first and reaches call only once the permission is held.
 */
package com.fendatra.ecarwash.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.dialog.CommonDialog;
import com.calriRio.dialog.listener.OnCloseListener;
import com.calriRio.mvp.base.BaseMvpFragment;
import com.calriRio.utils.AMapUtil;
import com.calriRio.utils.CommonUtils;
import com.calriRio.utils.StringUtil;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.dialog.nicedialog.TipDialog;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.mvp.contract.HomeOrderDetailContract;
import com.fendatra.ecarwash.mvp.presenter.HomeOrderDetailPresenter;
import com.fendatra.ecarwash.ui.order.OrderDetailActivity;

import java.util.List;

import fendatra.com.networklibrary.entity.OrderViewsBean;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves both as the view for HomeOrderDetailPresenter and as the EasyPermissions callback for the
 * phone permission request.
 */
public class HomeOrderDetailFragment extends BaseMvpFragment<HomeOrderDetailPresenter, HomeOrderDetailContract.View> implements HomeOrderDetailContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_additional_bonus)
    TextView tvAdditionalBonus;
    @BindView(R.id.ll_additional_bonus)
    LinearLayout llAdditionalBonus;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.view_network_fail)
    RelativeLayout viewNetworkFail;
    @BindView(R.id.view_the_server_is_busy)
    RelativeLayout viewTheServerIsBusy;
    @BindView(R.id.view_loading)
    RelativeLayout viewLoading;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public HomeOrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeOrderDetailFragment.
     */
    public static HomeOrderDetailFragment newInstance(String param1, String param2) {
        HomeOrderDetailFragment fragment = new HomeOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly instead of
        // newInstance; the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected HomeOrderDetailPresenter CreatePresenter() {
        return new HomeOrderDetailPresenter();
    }

    @Override
    protected void initMVP(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_home_order_detail;
    }

    @Override
    public void lazyLoadData(boolean isFirstInVisible) {
        if (isFirstInVisible) {
            showLoadingView();
        }
        getPresenter().getOrderDetail();
    }

    /**
     * Latest order from onSuccess, null until one arrives. The detail, navigation and call paths
     * each check it for null before use.
     */
    private OrderViewsBean mOrderViewsBean;
    /**
     * Id read from that order and returned by getOrderId; null before the first successful load.
     */
    private String mOrderId;

    @Override
    public void onSuccess(String code, Object data) {
        // hideTipView runs for every success, even when data is not an OrderViewsBean. In that
        // case the views keep their previous content.
        hideTipView();
        if (data instanceof OrderViewsBean) {
            OrderViewsBean orderViewsBean = (OrderViewsBean) data;
            mOrderViewsBean = orderViewsBean;
            mOrderId = orderViewsBean.getOrderId();
            String orderNo = "订单编号：" + StringUtil.ifNullReplace(orderViewsBean.getOrderCode());
            String orderStatus = StringUtil.ifNullReplace(orderViewsBean.getOrderStatus());
            String customerName = StringUtil.ifNullReplace(orderViewsBean.getCusName());
            String carInfo = StringUtil.ifNullReplace(orderViewsBean.getCarInformation());
            String type = StringUtil.ifNullReplace(orderViewsBean.getCleanType());
            String createTime = StringUtil.ifNullReplace(orderViewsBean.getCreateTimeStr());
            String address = StringUtil.ifNullReplace(orderViewsBean.getAddressName());
            String remarks = StringUtil.ifNullReplace(orderViewsBean.getCleanRemark());
            // Both amounts are formatted to two decimal places, but only the bonus text gets the ¥
            // prefix.
            String price = CommonUtils.getFormatDoubleDecimalPlaces(orderViewsBean.getOrderAmount(), 2);
            Double bonusDouble = orderViewsBean.getAdditiveBonus();
            String additionalBonus = "¥" + CommonUtils.getFormatDoubleDecimalPlaces(bonusDouble, 2);


            // Maps the status code to a label and decides whether the bottom action bar is shown.
            // "2" (in progress) shows it, while "3" (completed) and "4" (cancelled) hide it. Any
            // other code leaves the label empty and the bar's visibility as it was.
            String status = "";
            if ("2".equals(orderStatus)) {
                status = "进行中";
                rlBottom.setVisibility(View.VISIBLE);
            } else if ("3".equals(orderStatus)) {
                status = "已完成";
                rlBottom.setVisibility(View.GONE);
            } else if ("4".equals(orderStatus)) {
                status = "已取消";
                rlBottom.setVisibility(View.GONE);
            }
            // Only a bonus of exactly 0 hides the whole bonus row; any other value, including a
            // negative one, shows it.
            if (0D == bonusDouble) {
                llAdditionalBonus.setVisibility(View.GONE);
            } else {
                llAdditionalBonus.setVisibility(View.VISIBLE);
            }
            tvOrderNo.setText(orderNo);
            tvOrderStatus.setText(status);
            tvCustomerName.setText(customerName);
            tvCarInfo.setText(carInfo);
            tvType.setText(type);
            tvTime.setText(createTime);
            tvAddress.setText(address);
            tvRemarks.setText(remarks);
            tvPrice.setText(price);
            tvAdditionalBonus.setText(additionalBonus);
        }
    }

    @Override
    public void onFail(String code, Object data) {
        // Codes "-1" and "-11" count as connectivity failures and get the retryable network view
        // without the base handling. Every other code gets the base handling plus the server-busy
        // view.
        boolean isNetworkError = "-1".equals(code)
                || "-11".equals(code)
                || "-11".equals(code);
        if (isNetworkError) {
            showNetworkFailView();
        } else {
            super.onFail(code, data);
            showTheServerIsBusyView();
        }
    }

    /**
     * Six click targets share this handler. ll_order_item_root has no bound field and is wired
     * only for clicks.
     */
    @OnClick({R.id.ll_order_item_root, R.id.ll_address, R.id.tv_completion, R.id.iv_call, R.id.view_network_fail, R.id.view_the_server_is_busy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_item_root:
                // Opens OrderDetailActivity with the order id under the key "id"; a click before
                // the first successful load does nothing.
                if (mOrderViewsBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mOrderViewsBean.getOrderId());
                    startActivity(bundle, OrderDetailActivity.class);
                }
                break;
            case R.id.ll_address:
                showToNavigationDialog();
                break;
            case R.id.tv_completion:
                getPresenter().finishOrder();
                break;
            case R.id.iv_call:
                requestPermissions();
                break;
            case R.id.view_network_fail:
            case R.id.view_the_server_is_busy:
                // Retry from either error view: shows the loading view again and repeats the
                // detail request.
                lazyLoadData(true);
                break;
        }
    }

    private void showToNavigationDialog() {
        // Confirmation step before navigation. The dialog closes on either button, and navigation
        // runs only on confirm.
        CommonDialog commonDialog = new CommonDialog(mContext,
                "是否导航到该地址?",
                new OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            navigation();
                        }
                    }
                });
        commonDialog.show();
    }

    private void navigation() {
        // Navigation needs a loaded order with non-empty latitude and longitude; otherwise it
        // shows the same location-error toast and stops. It prefers the app behind openBaiDuMap,
        // falls back to openGaoDeMap, and with neither installed offers the store page for the
        // first package checked.
        if (mOrderViewsBean == null) {
            showToast("获取位置信息错误，无法导航");
            return;
        }
        String lat = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLat());
        String lon = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLong());
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            showToast("获取位置信息错误，无法导航");
            return;
        }
        String address = StringUtil.ifNullReplace(mOrderViewsBean.getAddressName());
        boolean bdInstall = AMapUtil.isInstalled("com.baidu.BaiduMap");
        boolean gdInstall = AMapUtil.isInstalled("com.autonavi.minimap");
        if (bdInstall) {
            // For lat "30.1", lon "120.2", address "A" this gives "latlng:30.1,120.2|name:A". It
            // is passed as the destination, with the origin left empty.
            String destination = "latlng:" + lat + "," + lon + "|name:" + address;
            AMapUtil.openBaiDuMap(mContext, "", destination);
        } else if (gdInstall) {
            // This app takes latitude, longitude and name as separate arguments rather than one
            // destination string.
            AMapUtil.openGaoDeMap(mContext, lat, lon, address);
        } else {
            CommonDialog commonDialog = new CommonDialog(mContext,
                    "您未安装百度地图app，是否前往应用商店下载安装?",
                    new OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            if (confirm) {
                                CommonUtils.launchAppDetail(mContext, "com.baidu.BaiduMap", "");
                            }
                        }
                    });
            commonDialog.show();
        }
    }

    private void showTipDialog() {
        // The order is finished only when the positive button, relabelled below, is pressed;
        // cancelling just closes the dialog.
        TipDialog tipDialog = new TipDialog(mContext, "确认完成服务了吗？", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    getPresenter().finishOrder();
                }
            }
        });
        tipDialog.setPositiveButton("完成服务");
        tipDialog.show();
    }

    @Override
    public String getOrderId() {
        // Returns the id cached by onSuccess, or null if no order has loaded yet.
        return mOrderId;
    }

    @Override
    public void finishOrderSuccess() {
        // Announces the finished order on the default EventBus with show code 3; this fragment
        // changes none of its own views here.
        HideShowFragmentEvent event = new HideShowFragmentEvent();
        event.setShowFragmentCode(3);
        EventBus.getDefault().post(event);
    }

    @Override
    public void finishOrderFail(String code, Object message) {
        // Only the base failure handling runs. Unlike onFail, no network or server-busy view
        // replaces the content, so the order stays on screen.
        super.onFail(code, message);
    }

    /**
     * Request code that ties the CALL_PHONE prompt to this fragment's permission callbacks.
     */
    private final int RC_PHONE_CALLS = 123;

    //启用权限
    private void requestPermissions() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With the permission already held it calls at once. Otherwise EasyPermissions shows the
        // rationale and asks, and the answer comes back through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            call();
        } else {
            EasyPermissions.requestPermissions(this, "需要您开启拨号权限", RC_PHONE_CALLS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what turns the system result into onPermissionsGranted
        // or onPermissionsDenied calls.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // call checks the permission again itself before dialing.
        call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial offers the app settings screen; returning from it lands in onActivityResult
        // with DEFAULT_SETTINGS_REQ_CODE.
        new AppSettingsDialog.Builder(this)
                .setTitle("提示")
                .setRationale("需要您开启拨号权限，是否打开设置？")
                .setPositiveButton("是")
                .setNegativeButton("否")
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //从设置页面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // The toast appears whatever the user changed in settings, and no call is retried from
            // here.
            showToast("请开启拨号权限");
        }
    }

    /**
     * Dials the order's phone number directly with ACTION_CALL; for example, phone "123" gives the
     * URI tel:123.
     */
    public void call() {

        if (mOrderViewsBean != null) {
            // Check Permissions Now
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // ACTION_CALL without CALL_PHONE would throw a SecurityException, so the method
                // returns silently instead.
                return;
            }
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mOrderViewsBean.getPhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            // Reached when no order has loaded, so there is no number to dial.
            showToast("获取号码有误");
        }
    }
}
