/*
 * Connects HomeOrderDetailFragment to its layout. The constructor looks up each annotated view in
 * source and assigns it to the fragment's field. For the six clickable ids it also attaches a
 * listener that forwards to onViewClicked. Each clickable view is kept in its own field so that
 * unbind can detach its listener later. unbind clears the fragment's view fields and those
 * listeners, and may run only once per binding.
 */
package com.fendatra.ecarwash.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class HomeOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeOrderDetailFragment target;

  /**
   * Clickable views are held in these fields only so unbind can remove their listeners.
   */
  private View view2131230922;

  private View view2131231131;

  private View view2131230892;

  private View view2131231220;

  private View view2131231223;

  private View view2131230934;

  @UiThread
  public HomeOrderDetailFragment_ViewBinding(final HomeOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131230922 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not start an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.tv_additional_bonus, "field 'tvAdditionalBonus'", TextView.class);
    target.llAdditionalBonus = Utils.findRequiredViewAsType(source, R.id.ll_additional_bonus, "field 'llAdditionalBonus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_completion, "field 'tvCompletion' and method 'onViewClicked'");
    target.tvCompletion = Utils.castView(view, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_network_fail, "field 'viewNetworkFail' and method 'onViewClicked'");
    target.viewNetworkFail = Utils.castView(view, R.id.view_network_fail, "field 'viewNetworkFail'", RelativeLayout.class);
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_the_server_is_busy, "field 'viewTheServerIsBusy' and method 'onViewClicked'");
    target.viewTheServerIsBusy = Utils.castView(view, R.id.view_the_server_is_busy, "field 'viewTheServerIsBusy'", RelativeLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // ll_order_item_root has no field in the fragment, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_order_item_root, "method 'onViewClicked'");
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOrderDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbinding; later access to
    // them yields null.
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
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
    target.tvCompletion = null;
    target.ivCall = null;
    target.viewNetworkFail = null;
    target.viewTheServerIsBusy = null;
    target.viewLoading = null;
    target.rlBottom = null;

    // Removing the listeners breaks the link from each view back to the fragment through the click
    // callbacks.
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
