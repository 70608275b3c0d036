package com.calriRio.dialog.listener;

import android.app.Dialog;

/**
 * Button callback of the confirm dialogs: confirm is true for the confirm button, false for
 * cancel.
 */
public interface OnCloseListener {

    void onClick(Dialog dialog, boolean confirm);
}
