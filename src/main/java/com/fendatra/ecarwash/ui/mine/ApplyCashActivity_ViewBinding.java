/*
 * ButterKnife binding for the withdraw screen. The constructor looks up each bound view in the
 * given root and stores it in the activity's fields. The four clickable views also get a debounced
 * listener that forwards to onViewClicked, and each is kept in a field here. unbind uses those
 * fields to clear the activity's view fields and detach the listeners, and it can run only once.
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

public class ApplyCashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private ApplyCashActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131231188;
    private View view2131231119;
    private View view2131231163;
    private View view2131231136;

    @UiThread
    public ApplyCashActivity_ViewBinding(ApplyCashActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCashActivity_ViewBinding(final ApplyCashActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field description if the id is missing or of another type, so a
        // layout mismatch shows up at bind time.
        target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        view2131231188 = view;
        // The debouncing listener ignores clicks that follow another in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIncomeTotal = Utils.findRequiredViewAsType(source, R.id.tv_income_total, "field 'tvIncomeTotal'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.tvNameCardNum = Utils.findRequiredViewAsType(source, R.id.tv_name_cardNum, "field 'tvNameCardNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
        target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
        view2131231119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131231163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The detail link has no field in the activity, only the click handler, so it is looked up
        // without a cast.
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        view2131231136 = view;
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
        ApplyCashActivity target = this.target;
        // A cleared target means unbind already ran; a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.tvPoundage = null;
        target.tvRightTitle = null;
        target.tvIncomeTotal = null;
        target.etAmount = null;
        target.tvNameCardNum = null;
        target.tvAddCard = null;
        target.tvNext = null;

        // Listeners are removed so the views no longer reference the activity.
        view2131231188.setOnClickListener(null);
        view2131231188=null;
        view2131231119.setOnClickListener(null);
        view2131231119=null;
        view2131231163.setOnClickListener(null);
        view2131231163=null;
        view2131231136.setOnClickListener(null);
        view2131231136=null;

    }
}
