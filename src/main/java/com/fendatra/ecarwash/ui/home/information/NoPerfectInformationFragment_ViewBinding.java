/*
 * Binds one text view of NoPerfectInformationFragment to the fragment. The constructor finds the
 * view under the given root, stores it in the fragment's field and routes its debounced clicks to
 * onViewClicked. unbind undoes both steps and may run only once per binding instance.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class NoPerfectInformationFragment_ViewBinding implements Unbinder {
  private NoPerfectInformationFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * has been cleared.
   */
  private View tvToSubmitInformationView;

  @UiThread
  public NoPerfectInformationFragment_ViewBinding(final NoPerfectInformationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_submit_information, "field 'tvToSubmitInformation' and method 'onViewClicked'");
    target.tvToSubmitInformation = Utils.castView(view, R.id.tv_to_submit_information, "field 'tvToSubmitInformation'", TextView.class);
    tvToSubmitInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPerfectInformationFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToSubmitInformation = null;

    tvToSubmitInformationView.setOnClickListener(null);
    tvToSubmitInformationView = null;
  }
}
