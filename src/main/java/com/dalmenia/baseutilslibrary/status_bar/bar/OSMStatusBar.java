/*
 * Uses the platform flag on API 23 and later, and returns false on older versions so that the
 * chain reports failure.
 */
package com.dalmenia.baseutilslibrary.status_bar.bar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class OSMStatusBar implements IStatusBar {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!dark) {
                // Each call sets the whole flag set: light mode writes only LAYOUT_STABLE, and
                // dark mode writes only LIGHT_STATUS_BAR.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                return true;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return true;
        }
        return false;
    }
}
