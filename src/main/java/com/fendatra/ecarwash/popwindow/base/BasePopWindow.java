/*
 * Wraps a PopupWindow that dims the host activity while shown and can reveal an optional mask view
 * alongside it. initPopWindow builds the popup once and asks the subclass, through IBasePopView,
 * for its content view. The show methods then apply the subclass's alpha and animation and display
 * the popup, and the dismiss listener undoes the dimming, hides the mask and notifies
 * OnDismissListener. initPopWindow must come before any show call, because those use the popup and
 * window fields without null checks; toNull clears the references so that a later initPopWindow
 * rebuilds the popup.
 */
package com.fendatra.ecarwash.popwindow.base;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 描述: PopupWindow封装
 */

public abstract class BasePopWindow implements IBasePopView {
    private PopupWindow mPopupWindow;
    private View mContentView;
    public Activity mContext;
    private Window mWindow;
    private WindowManager.LayoutParams mAttributes;
    private float mNormalAlpha = 1.0f;
    private View mMaskView;
    private OnDismissListener mOnDismissListener;

    public void initPopWindow(Activity context) {
        if (context == null) return;
        mContext = context;
        // A repeat call only updates mContext (and, in the other overload, the mask); the popup
        // and its content view are not rebuilt.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            init();
        }
    }

    /**
     * @param maskView 遮罩布局
     */
    public void initPopWindow(Activity context, View maskView) {
        if (context == null) return;
        mContext = context;
        mMaskView = maskView;
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            init();
        }
    }

    private void init() {
        mWindow = mContext.getWindow();
        // This is the activity window's own LayoutParams object, so alpha changes take effect on
        // the next setAttributes call.
        mAttributes = mWindow.getAttributes();
        mAttributes.alpha = mNormalAlpha;
        mWindow.setFormat(PixelFormat.TRANSLUCENT);
        mContentView = getContentViewCus(mContext);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Lets the soft keyboard appear for inputs in the popup and resize the layout rather than
        // cover it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setFocusable(true);
        // With focusable set above, a background drawable lets touches outside the popup and the
        // back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on dismissal from dismiss(), an outside touch or the back key, so the
                // dimming set by the show methods is undone here.
                mAttributes.alpha = mNormalAlpha;
                mWindow.setAttributes(mAttributes);
                if (mMaskView != null) {
                    mMaskView.setVisibility(View.GONE);
                }

                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismissListener();
                }
            }
        });
    }

    public boolean isShow() {
        return mPopupWindow != null ? mPopupWindow.isShowing() : false;
    }

    public View getContentView() {
        return mContentView;
    }

    public void showAsDropDownCus(View anchor) {
        if (getAnimStyleCus() != 0) {
            mPopupWindow.setAnimationStyle(getAnimStyleCus());
        }
        // Only alphas in (0, 1] are accepted: 0.7 dims to 0.7, while 0 or 1.5 fall back to full
        // opacity 1.0.
        if (getShowAlphaCus() > 1 || getShowAlphaCus() <= 0) {
            mAttributes.alpha = mNormalAlpha;
        } else {
            mAttributes.alpha = getShowAlphaCus();
        }
        mWindow.setAttributes(mAttributes);
        // A null anchor skips showing the popup, but the dimming above and the mask below still
        // apply.
        if (anchor != null) {
            mPopupWindow.showAsDropDown(anchor);
        }
        if (mMaskView != null) {
            mMaskView.setVisibility(View.VISIBLE);
        }
    }

    public void showAtLocationCus(View anchor, int gravity, int x, int y) {
        if (getAnimStyleCus() != 0) {
            mPopupWindow.setAnimationStyle(getAnimStyleCus());
        }
        if (getShowAlphaCus() > 1 || getShowAlphaCus() <= 0) {
            mAttributes.alpha = mNormalAlpha;
        } else {
            mAttributes.alpha = getShowAlphaCus();
        }
        mWindow.setAttributes(mAttributes);
        if (anchor != null) {
            mPopupWindow.showAtLocation(anchor, gravity, x, y);
        }
        if (mMaskView != null) {
            mMaskView.setVisibility(View.VISIBLE);
        }
    }

    public void showBottom(View anchor) {
        showAtLocationCus(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void toNull() {
        // After this, isShow returns false and dismiss does nothing; the show methods need
        // initPopWindow again before use.
        if (mContext != null || mPopupWindow != null || mContentView != null
                || mWindow != null || mAttributes != null || mMaskView != null || mOnDismissListener != null) {
            mContext = null;
            mPopupWindow = null;
            mContentView = null;
            mWindow = null;
            mAttributes = null;
            mMaskView = null;
            mOnDismissListener = null;
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        /**
         * PopWindow消失了
         */
        void onDismissListener();
    }

}
