/*
 * Shows one order's details. loadData() shows the loading view and asks the presenter for the
 * order, whose id comes through getOrderId(). onSuccess() fills both the card and the detail
 * section from the returned OrderViewsBean and keeps it. Navigation from the address dialog and
 * the customer call both read that stored bean, and each refuses to act while it is null.
 * Finishing goes through a confirm dialog to the presenter; on success a HideShowFragmentEvent is
 * posted and the details are loaded again.
 */
package com.fendatra.ecarwash.ui.order;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.dialog.CommonDialog;
import com.calriRio.dialog.listener.OnCloseListener;
import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.utils.AMapUtil;
import com.calriRio.utils.CommonUtils;
import com.calriRio.utils.StringUtil;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.dialog.nicedialog.TipDialog;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.mvp.contract.OrderDetailContract;
import com.fendatra.ecarwash.mvp.presenter.OrderDetailPresenter;

import java.util.List;

import fendatra.com.networklibrary.entity.OrderViewsBean;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单详情: loads the order named by the "id" extra and offers navigation, calling the customer
 * and, while the order is in progress, finishing it.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter, OrderDetailContract.View> implements OrderDetailContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_status_tip)
    ImageView ivStatusTip;
    @BindView(R.id.tv_order_detail_order_status)
    TextView tvOrderDetailOrderStatus;
    @BindView(R.id.tv_order_detail_order_status_tip)
    TextView tvOrderDetailOrderStatusTip;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.ll_order_num_status)
    LinearLayout llOrderNumStatus;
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
    @BindView(R.id.ll_order_detail_additional_bonus)
    LinearLayout llOrderDetailAdditionalBonus;
    @BindView(R.id.ll_order_detail_call)
    LinearLayout llOrderDetailCall;
    @BindView(R.id.ll_order_price)
    LinearLayout llOrderPrice;
    @BindView(R.id.tv_completion)
    TextView tvCompletion;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_order_num_detail)
    TextView tvOrderNumDetail;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_pay_price)
    TextView tvOrderPayPrice;
    @BindView(R.id.tv_order_detail_additional_bonus)
    TextView tvOrderDetailAdditionalBonus;
    @BindView(R.id.tv_customer_name_and_phone)
    TextView tvCustomerNameAndPhone;
    @BindView(R.id.iv_order_detail_call)
    ImageView ivOrderDetailCall;
    @BindView(R.id.tv_order_detail_completion)
    TextView tvOrderDetailCompletion;
    /**
     * Holds the finish button; shown only while the order status is "2".
     */
    @BindView(R.id.ll_order_detail_bottom)
    LinearLayout llOrderDetailBottom;
    @BindView(R.id.iv_network_fail)
    ImageView ivNetworkFail;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_network_fail_tip)
    LinearLayout llNetworkFailTip;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.tv_the_server_is_busy_tip)
    TextView tvTheServerIsBusyTip;
    @BindView(R.id.view_the_server_is_busy)
    RelativeLayout viewTheServerIsBusy;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private String mOrderId;
    /**
     * Null until the first successful load; navigation() and call() check for that.
     */
    private OrderViewsBean mOrderViewsBean;

    /**
     * Request code handed to EasyPermissions for the call permission.
     */
    private static final int RC_PHONE_CALLS = 123;

    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Null when the intent carries no "id" extra.
        mOrderId = bundle.getString("id");
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        setTitle("订单详情");
        // The card's own call/finish bar is replaced by the detail's call row and bottom bar.
        rlBottom.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {
        // onSuccess starts with hideTipView(), which pairs with this loading view.
        showLoadingView();
        getPresenter().getOrderDetail();
    }

    @Override
    protected OrderDetailPresenter CreatePresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void onSuccess(String code, Object data) {
        // Runs before the type check, so an unexpected payload still clears the tip view but
        // leaves the rest of the screen as it was.
        hideTipView();
        if (!(data instanceof OrderViewsBean)) {
            return;
        }
        OrderViewsBean orderViewsBean = (OrderViewsBean) data;
        mOrderViewsBean = orderViewsBean;
        // Each text value passes through StringUtil.ifNullReplace before it reaches setText,
        // guarding against null fields in the bean.
        String orderCode = StringUtil.ifNullReplace(orderViewsBean.getOrderCode());
        String orderStatus = StringUtil.ifNullReplace(orderViewsBean.getOrderStatus());
        String customerName = StringUtil.ifNullReplace(orderViewsBean.getCusName());
        String phone = StringUtil.ifNullReplace(orderViewsBean.getPhone());
        String createTime = StringUtil.ifNullReplace(orderViewsBean.getCreateTimeStr());
        Double bonusDouble = orderViewsBean.getAdditiveBonus();
        // A missing bonus counts as 0, which also decides the bonus rows' visibility below.
        double bonus = bonusDouble == null ? 0D : bonusDouble;
        String additionalBonus = "¥" + CommonUtils.getFormatDoubleDecimalPlaces(bonus, 2);

        String status = "";
        String statusTip = "";
        // Status codes: "2" means in progress and is the only one that shows the finish bar; "3"
        // is done and "4" cancelled. Any other code leaves status and tip empty and hides the bar.
        if ("2".equals(orderStatus)) {
            status = "进行中";
            statusTip = "服务进行中，完成后请点击完成服务";
            llOrderDetailBottom.setVisibility(View.VISIBLE);
        } else if ("3".equals(orderStatus)) {
            status = "已完成";
            statusTip = "服务已完成，感谢您的辛勤付出";
            llOrderDetailBottom.setVisibility(View.GONE);
        } else if ("4".equals(orderStatus)) {
            status = "已取消";
            statusTip = "该订单已取消";
            llOrderDetailBottom.setVisibility(View.GONE);
        } else {
            llOrderDetailBottom.setVisibility(View.GONE);
        }
        // Exact comparison with 0, so a null or 0.0 bonus hides both bonus rows while 0.01 shows
        // them. Example: bonus null → 0 → GONE in both the card and the detail section.
        int bonusVisibility = 0D == bonus ? View.GONE : View.VISIBLE;
        llAdditionalBonus.setVisibility(bonusVisibility);
        llOrderDetailAdditionalBonus.setVisibility(bonusVisibility);

        tvOrderDetailOrderStatus.setText(status);
        tvOrderDetailOrderStatusTip.setText(statusTip);
        // Card part of the layout: the status text is written both to the header and to this card.
        tvOrderNo.setText("订单编号：" + orderCode);
        tvOrderStatus.setText(status);
        tvCustomerName.setText(customerName);
        tvCarInfo.setText(StringUtil.ifNullReplace(orderViewsBean.getCarInformation()));
        tvType.setText(StringUtil.ifNullReplace(orderViewsBean.getCleanType()));
        tvTime.setText(createTime);
        tvAddress.setText(StringUtil.ifNullReplace(orderViewsBean.getAddressName()));
        tvRemarks.setText(StringUtil.ifNullReplace(orderViewsBean.getCleanRemark()));
        tvPrice.setText(CommonUtils.getFormatDoubleDecimalPlaces(orderViewsBean.getOrderAmount(), 2));
        tvAdditionalBonus.setText(additionalBonus);

        // Detail part: order code and create time repeat the card's values, and the coupon is
        // shown with a leading minus sign.
        tvOrderNumDetail.setText(orderCode);
        tvOrderCreateTime.setText(createTime);
        tvOrderPayWay.setText(StringUtil.ifNullReplace(orderViewsBean.getPayWay()));
        tvOrderCoupon.setText("-¥" + CommonUtils.getFormatDoubleDecimalPlaces(orderViewsBean.getCouponAmount(), 2));
        tvOrderPayPrice.setText("¥" + CommonUtils.getFormatDoubleDecimalPlaces(orderViewsBean.getPayAmount(), 2));
        tvOrderDetailAdditionalBonus.setText(additionalBonus);
        // Two spaces separate name and phone; call() dials the phone straight from the bean.
        tvCustomerNameAndPhone.setText(customerName + "  " + phone);
    }

    @OnClick({R.id.ll_address, R.id.iv_order_detail_call, R.id.tv_order_detail_completion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                showToNavigationDialog();
                break;
            case R.id.iv_order_detail_call:
                requestPermissions();
                break;
            case R.id.tv_order_detail_completion:
                showTipDialog();
                break;
        }
    }

    //导航
    private void showToNavigationDialog() {
        new CommonDialog(mContext, "是否导航到该地址?", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog closes on either answer, and only confirm goes on to navigation.
                dialog.dismiss();
                if (confirm) {
                    navigation();
                }
            }
        }).show();
    }

    private void navigation() {
        // Guards against a tap on the address before the details have loaded.
        if (mOrderViewsBean == null) {
            showToast("获取位置信息错误，无法导航");
            return;
        }
        String lat = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLat());
        String lon = StringUtil.ifNullReplace(mOrderViewsBean.getAddressLong());
        // Both coordinates are needed; either missing ends with the same toast as an unloaded
        // order.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            showToast("获取位置信息错误，无法导航");
            return;
        }
        String address = StringUtil.ifNullReplace(mOrderViewsBean.getAddressName());
        // Map apps are tried in a fixed order, and the first one installed gets the destination.
        // The first takes one string combining latlng and name; the second takes coordinates and
        // name separately. With neither installed, a dialog offers the first app's store page.
        if (AMapUtil.isInstalled("com.baidu.BaiduMap")) {
            String destination = "latlng:" + lat + "," + lon + "|name:" + address;
            AMapUtil.openBaiDuMap(mContext, "", destination);
        } else if (AMapUtil.isInstalled("com.autonavi.minimap")) {
            AMapUtil.openGaoDeMap(mContext, lat, lon, address);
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
        new TipDialog(mContext, "确认完成服务了吗？", new OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                if (confirm) {
                    // Confirm only starts the request; the outcome arrives in finishOrderSuccess
                    // or finishOrderFail.
                    getPresenter().finishOrder();
                }
            }
        }).setPositiveButton("完成服务").show();
    }

    @Override
    public void finishOrderSuccess() {
        showToast("服务已完成");
        // Home leaves the finished order for the order list, as after finishing it there.
        HideShowFragmentEvent event = new HideShowFragmentEvent();
        event.setShowFragmentCode(3);
        EventBus.getDefault().post(event);
        // Reloading replaces the in-progress view with the status the server now reports, which
        // also decides whether the finish bar stays visible.
        getPresenter().getOrderDetail();
    }

    @Override
    public void finishOrderFail(String code, Object message) {
        // Only a toast: the loaded details stay on screen.
        dismissLoadingDialog();
        // Unlike a load failure, nothing here resets the screen; the loading dialog is closed and
        // the message is shown.
        showToast(message);
    }

    private void requestPermissions() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With the permission already granted the call goes straight out. Otherwise
        // EasyPermissions shows the rationale and asks, and the result comes back through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            call();
        } else {
            EasyPermissions.requestPermissions(this, "需要您开启拨号权限", RC_PHONE_CALLS, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked, because CALL_PHONE under RC_PHONE_CALLS is the only
        // permission this activity requests.
        call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial leads to a dialog offering the app's settings page; returning from there
        // arrives in onActivityResult with the default settings request code.
        new AppSettingsDialog.Builder(this)
                .setTitle("提示")
                .setRationale("需要您开启拨号权限，是否打开设置？")
                .setPositiveButton("是")
                .setNegativeButton("否")
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从设置页面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            showToast("请开启拨号权限");
        }
    }

    private void call() {
        if (mOrderViewsBean == null) {
            showToast("获取号码有误");
            return;
        }
        // Checked again just before ACTION_CALL, which needs CALL_PHONE at that moment; without it
        // the method returns without a message.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL);
        // Uses the phone as stored in the bean, without the null replacement applied for display.
        intent.setData(Uri.parse("tel:" + mOrderViewsBean.getPhone()));
        startActivity(intent);
    }
}
