/*
 * Connects a RegisterSetLoginPwdFragment to its layout. Three required views go into its fields
 * and the register view gets a debounced click listener. unbind() clears them again and throws if
 * called twice.
 */
package com.fendatra.ecarwash.ui.login.loginFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

/**
 * Binds the verified phone and both password inputs. Clicks on tv_register go to
 * onViewClicked(), which takes no view argument.
 */
public class RegisterSetLoginPwdFragment_ViewBinding implements Unbinder {
  private RegisterSetLoginPwdFragment target;

  /**
   * Kept only so unbind() can remove the listener; the fragment has no field for this view.
   */
  private View tvRegisterView;

  @UiThread
  public RegisterSetLoginPwdFragment_ViewBinding(final RegisterSetLoginPwdFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // Throws if tv_register is missing from source. The p0 argument of doClick is dropped because
    // the fragment's handler takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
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
    RegisterSetLoginPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind() fails at the check above.
    this.target = null;

    target.tvPhoneNum = null;
    target.etPwd = null;
    target.etPwdAgain = null;

    // Without this step the view's listener would still reference the fragment after unbinding.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
