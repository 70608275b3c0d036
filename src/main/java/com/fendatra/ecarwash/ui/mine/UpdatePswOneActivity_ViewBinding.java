/*
 * Connects UpdatePswOneActivity to its window's views: five required views fill its fields. The
 * send-code and next views also get click listeners forwarding to onViewClicked(View), which tells
 * them apart by the view it receives. unbind() clears fields and listeners and throws if called
 * twice.
 */
package com.fendatra.ecarwash.ui.mine;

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
 * Binds the title's right text, the phone and code inputs, and the send-code and next buttons.
 * Clicks on tv_send_code and tv_next go to onViewClicked(View).
 */
public class UpdatePswOneActivity_ViewBinding implements Unbinder {
  private UpdatePswOneActivity target;

  private View tvSendCodeView;

  private View tvNextView;

  @UiThread
  public UpdatePswOneActivity_ViewBinding(UpdatePswOneActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePswOneActivity_ViewBinding(final UpdatePswOneActivity target, View source) {
    this.target = target;

    View view;
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // The field and the listener both come from this one lookup. castView checks the type, so a
    // tv_send_code that is not a TextView fails here.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops clicks until the main thread has run its posted re-enable
    // task, so a double tap on send-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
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
    UpdatePswOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind() fails at the check above.
    this.target = null;

    target.tvRightTitle = null;
    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.tvSendCode = null;
    target.tvNext = null;

    // Listeners are removed as well as fields so the views no longer reference the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView=null;
    tvNextView.setOnClickListener(null);
    tvNextView=null;

  }
}
