/*
 * Declares what a BasePopWindow subclass supplies: its content view, an animation style (0 leaves
 * it unchanged) and the dimming alpha.
 */
package com.fendatra.ecarwash.popwindow.base;

import android.app.Activity;
import android.view.View;

public interface IBasePopView {

    /**
     * PopWindow ContentView
     */
    View getContentViewCus(Activity context);

    /**
     * 动画
     */
    int getAnimStyleCus();

    /**
     * PopWindow显示时的灰度
     */
    float getShowAlphaCus();
}
