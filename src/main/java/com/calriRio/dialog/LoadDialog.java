package com.calriRio.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calriRio.widget.DialogLoading;

/**
 * One loading dialog at a time. show puts it up over the given activity (with the default text
 * when text is null or empty), dismiss takes it down. Calls from other threads run on the main
 * thread.
 */
public class LoadDialog {

    private static DialogLoading sDialog;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private LoadDialog() {
    }

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(final Context context, final String text) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // A dialog left from another screen is dropped and a new one made for this one.
                if (sDialog != null && sDialog.getOwner() != context) {
                    if (sDialog.isShowing()) {
                        sDialog.dismiss();
                    }
                    sDialog = null;
                }
                if (sDialog == null) {
                    sDialog = new DialogLoading(context);
                }
                sDialog.setText(text);
                if (!sDialog.isShowing()) {
                    sDialog.show();
                }
            }
        });
    }

    public static void dismiss(final Context context) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (sDialog == null) {
                    return;
                }
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
                sDialog = null;
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sMainHandler.post(runnable);
        }
    }
}
