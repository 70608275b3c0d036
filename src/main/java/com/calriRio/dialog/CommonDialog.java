/*
 * Shows a confirm dialog with an optional title. The constructor fixes the content and listener,
 * and setTitle can be chained before show. onCreate reads the title only once, when the layout is
 * built, so setTitle has no visible effect after the first show.
 */
package com.calriRio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calriRio.R;
import com.calriRio.dialog.listener.OnCloseListener;

/**
 * A message with cancel and confirm buttons. Each button calls the listener (confirm true or
 * false) and then closes the dialog. The title shows only once setTitle is given text.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private final String mContent;
    private final OnCloseListener mListener;
    private String mTitle;

    public CommonDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.BaseDialogStyle);
        mContent = content;
        mListener = listener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument picks this method, which only
     * stores the text for onCreate instead of setting the window title.
     */
    public CommonDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // A tap outside the dialog does nothing. The back key still cancels it without calling the
        // listener.
        setCanceledOnTouchOutside(false);
        // 80% of the screen width.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        // For example, a screen 1080 pixels wide gives a width of 864 pixels; the cast truncates
        // any fraction.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_dialog_content);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvContent.setText(mContent);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than confirm counts as cancel, and only the two button views get this
        // click listener.
        boolean confirm = v.getId() == R.id.tv_dialog_confirm;
        if (mListener != null) {
            mListener.onClick(this, confirm);
        }
        dismiss();
    }
}
