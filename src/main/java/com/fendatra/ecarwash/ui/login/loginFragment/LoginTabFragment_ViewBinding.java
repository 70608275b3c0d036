/*
 * Connects a LoginTabFragment to the views of its inflated layout. The constructor looks up each
 * id under source, stores the typed views in the fragment's fields and attaches click listeners
 * that forward to the fragment. unbind() reverses all of it. The constructor must run before the
 * fragment touches any bound field. unbind() may run only once, since a second call throws, and
 * both run on the UI thread.
 */
package com.fendatra.ecarwash.ui.login.loginFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

/**
 * Binds the two tabs, both forms' inputs and their buttons. Clicks on the tabs, tv_login,
 * tv_send_code and tv_next go to onViewClicked(View).
 */
public class LoginTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is what marks the binding as cleared and makes a repeated
   * unbind() fail.
   */
  private LoginTabFragment target;

  /**
   * Views kept only so unbind() can remove their listeners. tv_login, tv_send_code and tv_next
   * have no fragment field, so these references are this class's only handle on them.
   */
  private View tvLoginTabView;

  private View tvRegisterTabView;

  private View tvLoginView;

  private View tvSendCodeView;

  private View tvNextView;

  @UiThread
  public LoginTabFragment_ViewBinding(final LoginTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails here instead of leaving a null field. The string only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_login_tab, "field 'tvLoginTab' and method 'onViewClicked'");
    target.tvLoginTab = Utils.castView(view, R.id.tv_login_tab, "field 'tvLoginTab'", TextView.class);
    tvLoginTabView = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops further clicks until
    // a task posted to the main thread re-enables them, so a quick double tap calls onViewClicked
    // once. All five views share the one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_tab, "field 'tvRegisterTab' and method 'onViewClicked'");
    target.tvRegisterTab = Utils.castView(view, R.id.tv_register_tab, "field 'tvRegisterTab'", TextView.class);
    tvRegisterTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // Bound only for its click: the fragment keeps no field for this view, so there is no castView
    // step.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    LoginTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call hits the check above.
    this.target = null;

    target.tvLoginTab = null;
    target.tvRegisterTab = null;
    target.llLogin = null;
    target.llRegister = null;
    target.etPhoneNum = null;
    target.etPwd = null;
    target.etRegisterPhone = null;
    target.etSmsCode = null;

    // Removing the listeners drops their captured reference to the fragment from views that may
    // outlive this binding.
    tvLoginTabView.setOnClickListener(null);
    tvLoginTabView = null;
    tvRegisterTabView.setOnClickListener(null);
    tvRegisterTabView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
