/*
 * Connects UpdatePswTwoActivity to its window: both password inputs go into its fields. tv_confirm
 * gets a debounced click listener that calls onViewClicked() and drops the clicked view. unbind()
 * undoes both and throws on a second call.
 */
package com.fendatra.ecarwash.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

/**
 * Binds both new-password inputs. Clicks on tv_confirm go to onViewClicked(), which takes no
 * view argument.
 */
public class UpdatePswTwoActivity_ViewBinding implements Unbinder {
  private UpdatePswTwoActivity target;

  /**
   * Held only for unbind(); the activity has no field for the confirm view.
   */
  private View tvConfirmView;

  @UiThread
  public UpdatePswTwoActivity_ViewBinding(UpdatePswTwoActivity target) {
    // Looks up views under the decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswTwoActivity_ViewBinding(final UpdatePswTwoActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'etNewPsw'", EditText.class);
    target.etNewPswAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psw_again, "field 'etNewPswAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    UpdatePswTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind() fails at the null check.
    this.target = null;

    target.etNewPsw = null;
    target.etNewPswAgain = null;

    // Removes the listener so the confirm view stops referencing the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
