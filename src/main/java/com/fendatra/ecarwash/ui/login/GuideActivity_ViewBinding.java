/*
 * Binds GuideActivity's pager, button and indicator by id and wires the button's click to
 * onViewClicked; unbind undoes all of it. The button is kept in its own field, so its listener can
 * still be removed after the target reference is cleared.
 */
package com.fendatra.ecarwash.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriRio.view.BannerIndicator;
import com.calriRio.widget.CustomerViewPager;
import com.fendatra.ecarwash.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewImmediateExperience;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    // One lookup serves both the field and the click method, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_immediate_experience, "field 'tvImmediateExperience' and method 'onViewClicked'");
    target.tvImmediateExperience = Utils.castView(view, R.id.tv_immediate_experience, "field 'tvImmediateExperience'", TextView.class);
    viewImmediateExperience = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.BannerIndicator, "field 'mBannerIndicator'", BannerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvImmediateExperience = null;
    target.mBannerIndicator = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    viewImmediateExperience.setOnClickListener(null);
    viewImmediateExperience = null;
  }
}
