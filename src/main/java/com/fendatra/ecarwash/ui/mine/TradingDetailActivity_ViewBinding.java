/*
 * Puts the tv_num TextView of the activity's window into TradingDetailActivity.tvNum, and unbind()
 * clears it again. No listeners are involved.
 */
package com.fendatra.ecarwash.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

/**
 * Binds tvNum, the total-count text above the transaction list.
 */
public class TradingDetailActivity_ViewBinding implements Unbinder {
  private TradingDetailActivity target;

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target) {
    // The one-argument form searches the whole window through its decor view, so the content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradingDetailActivity_ViewBinding(TradingDetailActivity target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingDetailActivity target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
  }
}
