/*
 * Supplies the shared base for the app's screens. onCreate runs a fixed setup sequence: it forces
 * portrait, inflates the subclass layout and binds it with ButterKnife, finds the shared back and
 * title views, and creates the loading dialog. It then hands any intent extras to onGetBundle
 * before calling init, and registers the screen with ActivityContainer; onDestroy unregisters it.
 * Around that sequence it adds navigation helpers that play slide animations, reusable toasts, and
 * status-bar and title-bar sizing helpers. Subclasses supply the layout id, the extras handling
 * and the setup through three abstract hooks.
 */
package com.calriRio.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calriRio.R;
import com.calriRio.broadcastReceiver.NetBroadcastReceiver;
import com.calriRio.utils.ActivityContainer;
import com.calriRio.utils.Dp2PxUtil;
import com.calriRio.widget.DialogLoading;


public abstract class BaseActivity extends BasePermissionActivity {
    protected LinearLayout mLlBack;
    protected TextView mTvTitle;
    /**
     * Holds this activity itself, assigned as the first step after super.onCreate. It stays null
     * until then, which is what subclasses check before touching the UI from callbacks.
     */
    protected BaseActivity mContext;
    /**
     * When false, tapping the back view does nothing, as long as the layout has one.
     */
    protected boolean isBack = true;
    /**
     * Created in onCreate after the layout is set, and cleared to null at the start of onDestroy.
     */
    private DialogLoading mLoading;

    private NetBroadcastReceiver mNetBroadcastReceiver;

    /**
     * A single Toast reused by showToast, so a new message replaces the one already shown instead
     * of queueing another.
     */
    private Toast mToast;
    /**
     * Built on the first call to showImgTextToast and reused afterwards; onDestroy cancels it.
     */
    private Toast mImgTextToast;

    /**
     * Called last in onCreate, after the layout, the title views, the loading dialog and
     * onGetBundle are all ready.
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * Layout resource inflated in onCreate; the ll_back and tv_center_title views are looked up
     * inside it.
     */
    protected abstract int getViewId();

    /**
     * Called only when the launching intent has a non-null extras Bundle, and always before init.
     */
    protected abstract void onGetBundle(Bundle bundle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Every subclass is locked to portrait unless it changes the orientation again later.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before the findViewById calls below, because they search the layout inflated
        // here; the override also binds ButterKnife.
        setContentView(getViewId());
        mLlBack = findViewById(R.id.ll_back);
        mTvTitle = findViewById(R.id.tv_center_title);
        // Defaults to true; a subclass returns false from setNormalTitleHeight to keep its title
        // bar at its layout size.
        if (setNormalTitleHeight()) {
            setTitleHeight();
        }
        // Only attaches a listener when the layout has an ll_back view.
        setBackClick();
        mLoading = new DialogLoading(mContext);
        // Extras are read before init runs, so subclasses can use the values they stored in
        // onGetBundle while setting up views.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            onGetBundle(bundle);
        }
        init(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the container holds only screens that have
        // not been destroyed.
        ActivityContainer.getInstance().addActivity(this);
    }

    private void setBackClick() {
        if (mLlBack != null) {
            mLlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickIvBack();
                }
            });
        }
    }


    /**
     * Resolves the string resource and delegates to the String overload.
     */
    @Override
    public void setTitle(final int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * Posts to the UI thread, so it can be called from background callbacks; it does nothing if
     * the layout has no tv_center_title.
     */
    public void setTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTvTitle != null) {
                    mTvTitle.setText(title);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each setContentView overload rebinds ButterKnife after the content changes, so bound fields
     * always point into the current view tree.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }


    /**
     * Every finish, including the one in finishResult and the back click, plays the slide-right
     * exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * Closes the screen without the slide animation by calling the framework finish directly.
     */
    public void finishSimple() {
        super.finish();
    }

    /**
     * Sets RESULT_OK with the given data, then closes through the animated finish.
     */
    public void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so anything that reads mLoading during destruction sees
        // null.
        mLoading = null;
        super.onDestroy();
        // Cancels the image toast so it does not stay on screen after this activity is gone.
        if (mImgTextToast != null) {
            mImgTextToast.cancel();
        }
        ActivityContainer.getInstance().removeActivity(this);
    }

    /**
     * Each start helper plays the slide-left enter animation right after launching the screen.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }

    /**
     * Same as startActivity with a bundle, but the result comes back to onActivityResult with
     * requestCode.
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }


    /**
     * The message is turned into text by string concatenation, so a null message shows as "null"
     * and a number shows as its decimal form.
     */
    public void showToast(final Object message) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(mContext.getApplicationContext(), "" + message, Toast.LENGTH_SHORT);
                } else {
                    mToast.setText("" + message);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });

    }

    public void showToast(final int str_id) {
        showToast(getString(str_id));
    }

    /**
     * Applies the flag to the first child of the given activity's content frame, which is the root
     * of its inflated layout; it does nothing when there is no child.
     */
    public void setFitsSystemWindows(Activity activity, boolean isFits) {
        ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
            mChildView.setFitsSystemWindows(isFits);
        }
    }

    /**
     * Looks up the platform dimension named status_bar_height and returns its size in pixels, or 0
     * when the resource is not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Needs a title_root_view in the layout and returns silently without one.
     */
    public void setTitleHeight() {
        View view = findViewById(R.id.title_root_view);
        if (view == null) return;
        int statusbarheight = getStatusBarHeight();

        // On KitKat and later the title view gets top padding equal to the status bar height; on
        // older versions its height is set to 45dp instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, statusbarheight, 0, 0);
        } else {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = Dp2PxUtil.dip2px(this, 45);
            view.setLayoutParams(params);
        }
    }

    /**
     * Only on Marshmallow and later: lets content draw under the status bar and asks for dark
     * status bar icons. Earlier versions are left unchanged.
     */
    protected void setStatusBarFontColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Empty or null text returns without showing anything.
     */
    public void showImgTextToast(String text, @DrawableRes int imgId) {
        if (TextUtils.isEmpty(text)) return;

        if (mImgTextToast == null) {
            mImgTextToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            mImgTextToast.setGravity(Gravity.CENTER, 0, 0);
            // The toast's default view is cast to LinearLayout, and the image is inserted at index
            // 0 so it sits above the text.
            LinearLayout linearLayout = (LinearLayout) mImgTextToast.getView();
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(imgId);
            imageView.setPadding(0, 0, 0, 30);
            // The ImageView is kept in the layout's tag so later calls can find it again and only
            // swap its image.
            linearLayout.setTag(imageView);
            linearLayout.setMinimumWidth(Dp2PxUtil.dip2px(mContext, 130));
            linearLayout.setMinimumHeight(Dp2PxUtil.dip2px(mContext, 100));
            linearLayout.addView(imageView, 0);

        } else {
            LinearLayout linearLayout = (LinearLayout) mImgTextToast.getView();
            ImageView imageView = (ImageView) linearLayout.getTag();
            imageView.setImageResource(imgId);
            linearLayout.setMinimumWidth(Dp2PxUtil.dip2px(mContext, 130));
            linearLayout.setMinimumHeight(Dp2PxUtil.dip2px(mContext, 100));
        }
        // The text is set after the layout work, so both the first and later calls show the new
        // text.
        mImgTextToast.setText(text);
        mImgTextToast.show();
    }

    protected boolean setNormalTitleHeight() {
        return true;
    }

    /**
     * Closes only when the back view exists and isBack is true. With no back view in the layout it
     * throws NullPointerException; with isBack false it does nothing.
     */
    protected void onClickIvBack() {
        if (mLlBack != null && isBack) {
            finish();
        } else if (mLlBack == null) {
            throw new NullPointerException("您的页面没有id为iv_back的控件");
        }
    }

    /**
     * Hides the back view and removes its space; it has no effect when the layout has no ll_back.
     */
    protected void setHiddenIvBack() {
        if (mLlBack != null) {
            mLlBack.setVisibility(View.GONE);
        }
    }

}
