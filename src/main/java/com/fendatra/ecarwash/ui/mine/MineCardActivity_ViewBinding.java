/*
 * Binds MineCardActivity's name and card inputs and its next button to views found under a root
 * view, and sends next-button clicks to onViewClicked through a debouncing listener. unbind undoes
 * all of this and may run only once per binding.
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

public class MineCardActivity_ViewBinding implements Unbinder {
    private MineCardActivity target;

    /**
     * Kept apart from the activity's tvNext because unbind clears that field but still has to
     * detach the listener from this view.
     */
    private View tvNextView;

    @UiThread
    public MineCardActivity_ViewBinding(MineCardActivity target) {
        // Searches the whole window, so the activity's layout must already be set or the required
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCardActivity_ViewBinding(final MineCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not an EditText; the quoted text names the
        // field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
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
        MineCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.etName = null;
        target.etCard = null;
        target.tvNext = null;

        // The listener holds target, so removing it stops the view from keeping the activity
        // reachable.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
