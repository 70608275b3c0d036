package com.calriRio.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a screen's input fields above the soft keyboard where adjustResize does not act (e.g.
 * under a translucent status bar): while the keyboard covers more than a quarter of the window,
 * the content's height is cut to the visible part; when it goes, the content fills again.
 */
public class SoftHideKeyBoardUtil {

    private final View mContent;
    private final View mChildOfContent;
    private int mHeightPrevious = -1;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        mContent = activity.findViewById(android.R.id.content);
        mChildOfContent = ((FrameLayout) mContent).getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        int rootHeight = mChildOfContent.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        int height;
        if (keyboardHeight > rootHeight / 4) {
            int[] location = new int[2];
            mContent.getLocationInWindow(location);
            height = visible.bottom - location[1];
        } else {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height != mHeightPrevious) {
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            params.height = height;
            mChildOfContent.requestLayout();
            mHeightPrevious = height;
        }
    }
}
