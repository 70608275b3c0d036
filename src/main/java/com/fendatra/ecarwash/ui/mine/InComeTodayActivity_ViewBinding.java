/*
 * ButterKnife binding for the income screen. It fills the activity's four text fields from the
 * layout and forwards debounced clicks on the withdraw button to onViewClicked. unbind can run
 * once; it clears those fields and removes the listener, so the views no longer reference the
 * activity.
 */
package com.fendatra.ecarwash.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendatra.ecarwash.R;

public class InComeTodayActivity_ViewBinding implements Unbinder {
  private InComeTodayActivity target;

  /**
   * Withdraw button, kept so unbind can detach its listener.
   */
  private View view2131230780;

  @UiThread
  public InComeTodayActivity_ViewBinding(InComeTodayActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeTodayActivity_ViewBinding(final InComeTodayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time, naming its field, if the id is absent or not a TextView.
    target.tvIncomeToday = Utils.findRequiredViewAsType(source, R.id.tv_income_today, "field 'tvIncomeToday'", TextView.class);
    target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onViewClicked'");
    view2131230780 = view;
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
    InComeTodayActivity target = this.target;
    // A cleared target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncomeToday = null;
    target.tvIncomeTotal = null;
    target.tvRemain = null;
    target.tvNum = null;

    view2131230780.setOnClickListener(null);
    view2131230780=null;

  }
}
