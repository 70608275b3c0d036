/*
 * Binds MainActivity's view fields from its layout and sends clicks on the three radio buttons to
 * onViewClicked through debouncing listeners. The constructor looks up each required view and
 * casts it. unbind clears the fields and listeners and may be called only once.
 */
package com.fendatra.ecarwash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriRio.widget.CustomerViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbOneView;
  private View rbTwoView;
  private View rbThreeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomerViewPager.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rb_one, "field 'rbOne' and method 'onViewClicked'");
    target.rbOne = Utils.castView(view, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    // Keeps the raw view so that unbind can remove its listener later.
    rbOneView = view;
    // The debouncing listener drops a click that comes while an earlier click is still pending, so
    // quick double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_two, "field 'rbTwo' and method 'onViewClicked'");
    target.rbTwo = Utils.castView(view, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    rbTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_three, "field 'rbThree' and method 'onViewClicked'");
    target.rbThree = Utils.castView(view, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    rbThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rgMenu = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // click callbacks.
    rbOneView.setOnClickListener(null);
    rbOneView = null;
    rbTwoView.setOnClickListener(null);
    rbTwoView = null;
    rbThreeView.setOnClickListener(null);
    rbThreeView = null;
  }
}
