package com.calriRio.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.calriRio.R;

/**
 * A small loading dialog: an indeterminate ProgressBar over a line of text. Touching outside does
 * nothing; Back closes it.
 */
public class DialogLoading extends Dialog {

    private final TextView mTvText;

    public DialogLoading(Context context) {
        super(context, R.style.BaseLoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mTvText = findViewById(R.id.tv_dialog_loading);
    }

    /**
     * Null or empty text shows the default "加载中…".
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            mTvText.setText(R.string.base_loading);
        } else {
            mTvText.setText(text);
        }
    }
}
