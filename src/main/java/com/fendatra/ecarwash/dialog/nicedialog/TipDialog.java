/*
 * Confirmation dialog whose two buttons both go to one listener with a flag saying which was
 * pressed. The message and listener are fixed in the constructor; the confirm label can be set by
 * chaining setPositiveButton before the first show, because the views are filled only in onCreate.
 * No click dismisses the dialog by itself.
 */
package com.fendatra.ecarwash.dialog.nicedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calriRio.dialog.listener.OnCloseListener;
import com.fendatra.ecarwash.R;

/**
 * Confirm dialog: a message with a cancel and a confirm button. Both buttons report to the
 * OnCloseListener (confirm true or false); the listener decides when to dismiss.
 */
public class TipDialog extends Dialog implements View.OnClickListener {

    private String mContent;
    private String mPositiveName;
    /**
     * May be null; clicks then do nothing.
     */
    private OnCloseListener mListener;

    public TipDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.BaseDialogStyle);
        this.mContent = content;
        this.mListener = listener;
    }

    /**
     * 设置确认按钮的文字
     */
    public TipDialog setPositiveButton(String name) {
        // Read only in onCreate, so a call after the dialog was first shown does not change the
        // label.
        this.mPositiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // Back can still cancel, since the dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        // 80% of the screen width, like CommonDialog.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        // Set after setContentView so the window takes this width: a 1080-px-wide screen gives 864
        // px.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvContent = findViewById(R.id.tv_tip_content);
        TextView tvCancel = findViewById(R.id.tv_tip_cancel);
        TextView tvConfirm = findViewById(R.id.tv_tip_confirm);
        tvContent.setText(mContent);
        // A null or empty name keeps the layout's own confirm text.
        if (!TextUtils.isEmpty(mPositiveName)) {
            tvConfirm.setText(mPositiveName);
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // Any view other than confirm counts as cancel, so the cancel button passes false.
            mListener.onClick(this, v.getId() == R.id.tv_tip_confirm);
        }
    }
}
