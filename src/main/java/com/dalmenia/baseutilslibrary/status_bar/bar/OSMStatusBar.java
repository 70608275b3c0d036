package com.dalmenia.baseutilslibrary.status_bar.bar;

import android.app.Activity;
import android.os.Build;

public class OSMStatusBar implements IStatusBar {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        // Below API level 23 nothing changes and false is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            // Each call replaces the whole visibility value, which drops any flags set earlier.
            if (!dark) {
                activity.getWindow().getDecorView().setSystemUiVisibility(256);
                return true;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(8192);
            return true;
        }
        return false;
    }
}
