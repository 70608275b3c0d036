package com.calriRio.utils;

import android.content.Context;

public class Dp2PxUtil {

    private Dp2PxUtil() {
    }

    /**
     * dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
