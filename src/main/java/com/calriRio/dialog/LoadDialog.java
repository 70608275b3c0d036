package com.calriRio.dialog;

import android.content.Context;

import com.calriRio.widget.DialogLoading;

/**
 * One loading dialog at a time. show puts it up over the given activity (with the default text
 * when text is null or empty), dismiss takes it down. Called on the main thread.
 */
public class LoadDialog {

    private static DialogLoading sDialog;
    private static Context sContext;

    private LoadDialog() {
    }

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String text) {
        // A dialog left from another screen is dropped and a new one made for this one.
        if (sDialog == null || sContext != context) {
            dismiss(sContext);
            sDialog = new DialogLoading(context);
            sContext = context;
        }
        sDialog.setText(text);
        sDialog.show();
    }

    public static void dismiss(Context context) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
