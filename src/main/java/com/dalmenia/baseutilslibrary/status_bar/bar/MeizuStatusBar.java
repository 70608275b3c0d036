/*
 * Sets or clears a dark-icon bit in a vendor field of the window's layout params through
 * reflection, and returns false for a null activity or when those fields are missing.
 */
package com.dalmenia.baseutilslibrary.status_bar.bar;

import android.app.Activity;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class MeizuStatusBar implements IStatusBar {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        boolean result;
        if (activity == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are looked up by name. On a build without them getDeclaredField throws,
            // and the catch returns false so the caller can fall back.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag field is static, so it is read with a null receiver.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed params only take effect once they are written back with setAttributes.
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
