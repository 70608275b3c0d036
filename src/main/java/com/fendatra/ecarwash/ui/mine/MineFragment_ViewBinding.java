/*
 * Links MineFragment's annotated fields to views found under the supplied root view. It also
 * attaches a debouncing click listener to each of eight rows, and every listener forwards the
 * clicked view to onViewClicked, which branches on its id. Of these rows only rl_go is also a
 * field on the fragment; this binding alone holds the other seven. unbind clears the fields and
 * removes the listeners, and may run only once.
 */
package com.fendatra.ecarwash.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriRio.widget.CircleImageView;
import com.fendatra.ecarwash.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then marks the binding as used.
     */
    private MineFragment target;

    /**
     * Each clicked row is kept so that unbind can detach its listener; seven of them have no
     * matching field on the fragment.
     */
    private View rlGoView;
    private View rlIncomeView;
    private View rlRemainView;
    private View rlUpdatePswView;
    private View rlFeedbackView;
    private View rlSerPhoneView;
    private View rlAboutUsView;
    private View rlLogoutView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGradeText = Utils.findRequiredViewAsType(source, R.id.tv_grade_text, "field 'tvGradeText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        // The view is looked up untyped and cast afterwards, because the same object is needed
        // both as the rlGo field and as the click target.
        view = Utils.findRequiredView(source, R.id.rl_go, "field 'rlGo' and method 'onViewClicked'");
        target.rlGo = Utils.castView(view, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
        rlGoView = view;
        // Clicks that arrive while one is still being handled are dropped, which stops a double
        // tap from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded so that the switch in onViewClicked can
                // read its id.
                target.onViewClicked(p0);
            }
        });
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
        target.tvSerPhone = Utils.findRequiredViewAsType(source, R.id.tv_ser_phone, "field 'tvSerPhone'", TextView.class);
        // This row is only a click target; the error text names just the method.
        view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
        rlIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remain, "method 'onViewClicked'");
        rlRemainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_psw, "method 'onViewClicked'");
        rlUpdatePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        rlFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_ser_phone, "method 'onViewClicked'");
        rlSerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        rlAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click here leads to the logout confirm dialog.
        view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
        rlLogoutView = view;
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
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw above.
        this.target = null;

        // The fragment must not keep references to views once its layout is torn down.
        target.tvCenterTitle = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvGradeText = null;
        target.ratingBar = null;
        target.tvGrade = null;
        target.rlGo = null;
        target.tvIncome = null;
        target.tvRemain = null;
        target.tvSerPhone = null;

        // Each listener holds target, so it is detached before the reference is dropped; otherwise
        // the views would keep the fragment reachable.
        rlGoView.setOnClickListener(null);
        rlGoView = null;
        rlIncomeView.setOnClickListener(null);
        rlIncomeView = null;
        rlRemainView.setOnClickListener(null);
        rlRemainView = null;
        rlUpdatePswView.setOnClickListener(null);
        rlUpdatePswView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        rlSerPhoneView.setOnClickListener(null);
        rlSerPhoneView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
        rlLogoutView.setOnClickListener(null);
        rlLogoutView = null;
    }
}
