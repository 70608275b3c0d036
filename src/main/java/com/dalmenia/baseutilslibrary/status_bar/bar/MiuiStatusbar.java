/*
 * Toggles dark status bar icons through a vendor window method found by reflection, and returns
 * false when the class, the field or the method is absent.
 */
package com.dalmenia.baseutilslibrary.status_bar.bar;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MiuiStatusbar implements IStatusBar {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean dark) {
        boolean result;
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so getInt ignores the object passed to it.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
            Object window = activity.getWindow();
            // The ints are boxed into an Object array because invoke takes Object arguments,
            // matching the two int parameters getMethod was asked for.
            Object[] args = new Object[2];
            args[0] = dark ? Integer.valueOf(darkModeFlag) : 0;
            args[1] = Integer.valueOf(darkModeFlag);
            setExtraFlags.invoke(window, args);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
