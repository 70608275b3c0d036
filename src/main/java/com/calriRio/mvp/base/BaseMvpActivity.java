/*
 * Base activity that wires an MVP presenter into the activity lifecycle and manages four optional
 * tip views (empty, network failure, loading and server busy) plus a loading dialog. init creates
 * the delegate and calls its onCreate, then runs the subclass initMVP, looks up the tip views and
 * calls loadData, in that order. Each lifecycle callback calls the superclass first and then
 * forwards to the delegate. Failures from onFail or onFailHasTipView move onto the UI thread,
 * close the dialog and switch the visible tip view by error code. Tapping a tip view that has a
 * listener shows the loading view and calls loadData again.
 */
package com.calriRio.mvp.base;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calriRio.R;
import com.calriRio.base.activity.BaseActivity;
import com.calriRio.dialog.LoadDialog;
import com.calriRio.mvp.delegate.activity.ActivityDelegate;
import com.calriRio.mvp.delegate.activity.ActivityDelegateImp;
import com.calriRio.mvp.delegate.activity.ActivityMvpDelegateCallback;
import com.calriRio.mvp.presenters.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<P extends MvpPresenter, V extends MvpView> extends BaseActivity implements ActivityMvpDelegateCallback<P, V>,MvpView {
    /**
     * Mvp delegate
     */
    private ActivityDelegate mActivityDelegate;

    /**
     * Set only by createPresenter; getPresenter returns null until that has run.
     */
    private P         mPresenter;
    protected RelativeLayout mEmptyView;                   //空View
    protected RelativeLayout mNetworkFailView;             //网络错误view
    protected RelativeLayout mLoadingView;                 //loading view
    protected RelativeLayout mTheServerIsBusyView;         //服务器忙view

    @Override
    public void setPresenter() {

    }

    /**
     * init mvp for activity
     *
     * @param savedInstanceState
     */
    @Override
    protected final void init(Bundle savedInstanceState) {
        /**
         * create mvp delegate
         */
        mActivityDelegate = new ActivityDelegateImp<>(this);

        /**
         * invoke onCreate of delegate for present
         */
        mActivityDelegate.onCreate();

        // Runs before initTipView, so mEmptyView and the other tip view fields are still null
        // while subclass code in initMVP executes.
        initMVP(savedInstanceState);

        /**
         * 初始化空View、网络错误view、loading view
         */
        initTipView();

        /**
         * 加载数据
         */
        loadData();

    }

    protected abstract void initMVP(Bundle savedInstanceState);

    /**
     * loadData
     */
    protected abstract void loadData();

    @Override
    protected void onResume() {
        super.onResume();
        mActivityDelegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mActivityDelegate.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActivityDelegate.onStop();
    }

    /**
     * Subclass factory for the presenter; createPresenter stores what it returns so getPresenter
     * can hand back the same instance.
     */
    protected abstract P CreatePresenter();

    @Override
    public P createPresenter() {
        mPresenter = CreatePresenter();
        return mPresenter;
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivityDelegate.onDestroy();
    }

    @Override
    public V getMvpView() {
        // The cast is unchecked, so a subclass that does not implement V fails only where the
        // result is used as V.
        return (V) this;
    }

    // 显示加载Dialog
    @Override
    public void showLoadingDialog() {
        LoadDialog.show(mContext, null);
    }

    @Override
    public void showLoadingDialog(String text) {
        LoadDialog.show(mContext, text);
    }

    @Override
    public void dismissLoadingDialog() {
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void onFail(final String code, final Object errMsg) {
        // Posts to the UI thread because failures may be reported from a worker thread, and the
        // dialog, toast and views below must be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isNetworkFail = false;
                // Codes -1, -11 and -12 count as network failures; every other code, for example
                // "500", falls through to the server-busy view.
                if ("-1".equals(code) || "-11".equals(code) || "-12".equals(code)) {
                    isNetworkFail = true;
                }

                // Code 84512 marks a not-logged-in reply; it posts NoLoginBean and still shows the
                // server-busy view afterwards.
                boolean isNotLogin = code.equals("84512");

                //关闭加载对话框
                dismissLoadingDialog();

                // A toast appears for every failure, before the tip view switches.
                showToast(errMsg.toString());
                if (isNetworkFail) {
                    showNetworkFailView();
                } else {
                    if (isNotLogin) {
                        EventBus.getDefault().post(new NoLoginBean());
                    }
                    showTheServerIsBusyView();
                }
            }
        });
    }

    /**
     * 显示失败 带tip view
     *
     * @param code
     * @param errMsg
     */
    public void onFailHasTipView(final String code, final Object errMsg) {
        // Unlike onFail, no toast is shown; only the tip views report the failure.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载对话框
                dismissLoadingDialog();
                boolean isNetworkFail = false;
                if ("-1".equals(code) || "-11".equals(code) || "-12".equals(code)) {
                    isNetworkFail = true;
                }

                boolean isNotLogin = code.equals("84512");

                // The login check comes first: for 84512 a NoLoginBean is posted and no tip view
                // changes, so whatever was visible before stays visible.
                if (isNotLogin) {
                    EventBus.getDefault().post(new NoLoginBean());
                } else if (isNetworkFail) {
                    showNetworkFailView();
                } else {
                    showTheServerIsBusyView();
                }
            }
        });
    }

    /**
     * 初始化空View、网络错误view、loading view
     */
    protected void initTipView() {
        // Any of the four views may be missing from the layout; findViewById then returns null and
        // the matching listener and show calls below are skipped.
        mEmptyView = findViewById(R.id.view_empty);
        mNetworkFailView = findViewById(R.id.view_network_fail);

        mLoadingView = findViewById(R.id.view_loading);
        mTheServerIsBusyView = findViewById(R.id.view_the_server_is_busy);

        if (mNetworkFailView != null) {
            // Retry on tap switches to the loading view and runs loadData again; the empty and
            // server-busy views get the same handler.
            mNetworkFailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    loadData();
                }
            });
        }

        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    loadData();
                }
            });
        }

        if (mTheServerIsBusyView != null) {
            mTheServerIsBusyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    loadData();
                }
            });
        }
    }

    /**
     * 隐藏提示
     */
    public void hideTipView() {
        // Every show method calls this first, so at most one of the four tip views is visible at a
        // time.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }

        if (mNetworkFailView != null) {
            mNetworkFailView.setVisibility(View.GONE);
        }

        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }

        if (mTheServerIsBusyView != null) {
            mTheServerIsBusyView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空View
     */
    public void showEmptyView() {
        hideTipView();

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示网络错误
     */
    public void showNetworkFailView() {
        hideTipView();

        if (mNetworkFailView != null) {
            mNetworkFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示服务器错误
     */
    public void showTheServerIsBusyView() {
        hideTipView();

        if (mTheServerIsBusyView != null) {
            mTheServerIsBusyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示loading
     */
    public void showLoadingView() {
        hideTipView();

        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
