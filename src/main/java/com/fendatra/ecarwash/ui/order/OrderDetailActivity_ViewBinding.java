/*
 * Binds the views of an order detail screen to fields of OrderDetailActivity and sends clicks on
 * three of those views to its onViewClicked method; unbind later undoes all of it. The constructor
 * finds each view by resource id under a root view, checks its class and stores it on the
 * activity. For each of the three clickable views it also keeps the view in a field of its own and
 * attaches a debouncing click listener. unbind reads the stored target and the kept views to clear
 * the activity's fields and the listeners, so it must follow the constructor and can succeed only
 * once.
 */
package com.fendatra.ecarwash.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can still reach this view and remove its click listener after the
   * activity's own field has been cleared.
   */
  private View llAddressClickView;

  /**
   * Same role as llAddressClickView, for the call icon.
   */
  private View ivOrderDetailCallClickView;

  /**
   * Same role as llAddressClickView, for the completion text.
   */
  private View tvOrderDetailCompletionClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs; otherwise the required lookups below throw.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType looks the id up under source and throws if the view is missing or
   * of another class; the quoted text names the field in that error. Fields are assigned one by
   * one, so an exception partway leaves the earlier fields set and the later ones untouched.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Shared holder for the three clickable views: each is fetched once, then cast into the
    // activity field and given a listener.
    View view;
    target.ivStatusTip = Utils.findRequiredViewAsType(source, R.id.iv_status_tip, "field 'ivStatusTip'", ImageView.class);
    target.tvOrderDetailOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_status, "field 'tvOrderDetailOrderStatus'", TextView.class);
    target.tvOrderDetailOrderStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_status_tip, "field 'tvOrderDetailOrderStatusTip'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.llOrderNumStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_num_status, "field 'llOrderNumStatus'", LinearLayout.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once; the clicked view is handed on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.tv_additional_bonus, "field 'tvAdditionalBonus'", TextView.class);
    target.llAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.ll_additional_bonus, "field 'llAdditionalBonus'", LinearLayout.class);
    target.llOrderDetailAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_additional_bonus, "field 'llOrderDetailAdditionalBonus'", LinearLayout.class);
    target.llOrderDetailCall = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_call, "field 'llOrderDetailCall'", LinearLayout.class);
    target.llOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_order_price, "field 'llOrderPrice'", LinearLayout.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvOrderNumDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_num_detail, "field 'tvOrderNumDetail'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.tvOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_price, "field 'tvOrderPayPrice'", TextView.class);
    target.tvOrderDetailAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_additional_bonus, "field 'tvOrderDetailAdditionalBonus'", TextView.class);
    target.tvCustomerNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_and_phone, "field 'tvCustomerNameAndPhone'", TextView.class);
    // Same pattern as the address row: one lookup feeds the field, the kept view and the listener.
    view = Utils.findRequiredView(source, R.id.iv_order_detail_call, "field 'ivOrderDetailCall' and method 'onViewClicked'");
    target.ivOrderDetailCall = Utils.castView(view, R.id.iv_order_detail_call, "field 'ivOrderDetailCall'", ImageView.class);
    ivOrderDetailCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third clickable view; all three share the single onViewClicked handler on the activity.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_completion, "field 'tvOrderDetailCompletion' and method 'onViewClicked'");
    target.tvOrderDetailCompletion = Utils.castView(view, R.id.tv_order_detail_completion, "field 'tvOrderDetailCompletion'", TextView.class);
    tvOrderDetailCompletionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_bottom, "field 'llOrderDetailBottom'", LinearLayout.class);
    target.ivNetworkFail = Utils.findRequiredViewAsType(source, R.id.iv_network_fail, "field 'ivNetworkFail'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llNetworkFailTip = Utils.findRequiredViewAsType(source, R.id.ll_network_fail_tip, "field 'llNetworkFailTip'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvTheServerIsBusyTip = Utils.findRequiredViewAsType(source, R.id.tv_the_server_is_busy_tip, "field 'tvTheServerIsBusyTip'", TextView.class);
    target.viewTheServerIsBusy = Utils.findRequiredViewAsType(source, R.id.view_the_server_is_busy, "field 'viewTheServerIsBusy'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Clears in a fixed order: first the stored target, so a repeat call throws, then every view
   * field on the activity, then the listeners on the three kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds null here and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer refers to these views after unbinding.
    target.ivStatusTip = null;
    target.tvOrderDetailOrderStatus = null;
    target.tvOrderDetailOrderStatusTip = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
    target.llOrderNumStatus = null;
    target.tvCustomerName = null;
    target.tvCarInfo = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvRemarks = null;
    target.tvPrice = null;
    target.tvAdditionalBonus = null;
    target.llAdditionalBonus = null;
    target.llOrderDetailAdditionalBonus = null;
    target.llOrderDetailCall = null;
    target.llOrderPrice = null;
    target.tvCompletion = null;
    target.ivCall = null;
    target.rlBottom = null;
    target.tvOrderNumDetail = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayWay = null;
    target.tvOrderCoupon = null;
    target.tvOrderPayPrice = null;
    target.tvOrderDetailAdditionalBonus = null;
    target.tvCustomerNameAndPhone = null;
    target.ivOrderDetailCall = null;
    target.tvOrderDetailCompletion = null;
    target.llOrderDetailBottom = null;
    target.ivNetworkFail = null;
    target.tvTip = null;
    target.llNetworkFailTip = null;
    target.llItem = null;
    target.tvTheServerIsBusyTip = null;
    target.viewTheServerIsBusy = null;
    target.progressBar = null;

    // Each anonymous listener captured the final target parameter, so removing it here breaks the
    // link from the view back to the activity.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    ivOrderDetailCallClickView.setOnClickListener(null);
    ivOrderDetailCallClickView = null;
    tvOrderDetailCompletionClickView.setOnClickListener(null);
    tvOrderDetailCompletionClickView = null;
  }
}
