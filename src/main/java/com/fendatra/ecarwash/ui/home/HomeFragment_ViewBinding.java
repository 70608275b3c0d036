/*
 * Connects HomeFragment's annotated fields and click handler to the views in its layout. The
 * constructor finds each view by id in source, failing if a view is absent or of the wrong type,
 * and attaches debouncing click listeners that forward to onViewClicked. unbind reverses this: it
 * clears the fragment's view fields and detaches the listeners, and it may run only once.
 */
package com.fendatra.ecarwash.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These references are kept so that unbind can remove the click listeners from the same three
   * views.
   */
  private View ivRightView;
  private View viewNetworkFailView;
  private View viewTheServerIsBusyView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a rapid double
    // tap invokes onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_network_fail, "field 'viewNetworkFail' and method 'onViewClicked'");
    target.viewNetworkFail = Utils.castView(view, R.id.view_network_fail, "field 'viewNetworkFail'", RelativeLayout.class);
    viewNetworkFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_the_server_is_busy, "field 'viewTheServerIsBusy' and method 'onViewClicked'");
    target.viewTheServerIsBusy = Utils.castView(view, R.id.view_the_server_is_busy, "field 'viewTheServerIsBusy'", RelativeLayout.class);
    viewTheServerIsBusyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewLoading is bound but gets no click listener.
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.tvCenterTitle = null;
    target.banner = null;
    target.tvStateTip = null;
    target.viewNetworkFail = null;
    target.viewTheServerIsBusy = null;
    target.viewLoading = null;

    // Detaching the listeners drops their reference to the fragment, which the anonymous classes
    // hold through target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    viewNetworkFailView.setOnClickListener(null);
    viewNetworkFailView = null;
    viewTheServerIsBusyView.setOnClickListener(null);
    viewTheServerIsBusyView = null;
  }
}
