/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): screen
 * size helper.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
