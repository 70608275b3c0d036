/*
 * Switches the status bar icon shade by trying MIUI, then Meizu, then the stock API flag. The
 * first one that returns true ends the search, and false means all three failed.
 */
package com.dalmenia.baseutilslibrary.status_bar;

import android.app.Activity;

import com.dalmenia.baseutilslibrary.status_bar.bar.MeizuStatusBar;
import com.dalmenia.baseutilslibrary.status_bar.bar.MiuiStatusbar;
import com.dalmenia.baseutilslibrary.status_bar.bar.OSMStatusBar;

public class StatusBarUtils {
    public static boolean apply(Activity activity, boolean dark) {
        if (new MiuiStatusbar().setStatusBarLightMode(activity, dark)) {
            return true;
        }
        if (new MeizuStatusBar().setStatusBarLightMode(activity, dark)) {
            return true;
        }
        if (new OSMStatusBar().setStatusBarLightMode(activity, dark)) {
            return true;
        }
        return false;
    }
}
