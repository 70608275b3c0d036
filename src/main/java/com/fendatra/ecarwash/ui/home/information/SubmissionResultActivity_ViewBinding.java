/*
 * Routes debounced clicks on SubmissionResultActivity's tv_back view to onViewClicked. The
 * activity keeps no field for that view. unbind detaches the listener and may run only once per
 * binding.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class SubmissionResultActivity_ViewBinding implements Unbinder {
  private SubmissionResultActivity target;

  private View backView;

  @UiThread
  public SubmissionResultActivity_ViewBinding(SubmissionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmissionResultActivity_ViewBinding(final SubmissionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // This is a method-only binding, so the view is looked up but never cast or stored on the
    // activity. Only this binding keeps it, in order to detach it later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionResultActivity target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // No activity fields were bound, so the only cleanup is removing this one listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
