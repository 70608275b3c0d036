/*
 * One way of setting the status bar icon mode; it returns whether it was applied.
 */
package com.dalmenia.baseutilslibrary.status_bar.bar;

import android.app.Activity;

public interface IStatusBar {
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
