/*
 * Base fragment that attaches an MVP presenter through a fragment delegate, loads data lazily when
 * the page is visible, and manages four tip views and a loading dialog. init runs the delegate's
 * onCreateView, looks up the tip views, calls initMVP and then load. setUserVisibleHint and taps
 * on the tip views also call load. load passes through to lazyLoadData only when the page is
 * visible and a presenter exists, and mIsFirstLoad tells the subclass whether this is the first
 * such call. onFail closes the dialog, shows a toast and may post a login event, but never
 * switches tip views.
 */
package com.calriRio.mvp.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calriRio.R;
import com.calriRio.base.fragment.BaseFragment;
import com.calriRio.dialog.LoadDialog;
import com.calriRio.mvp.delegate.fragment.FragmentDelegate;
import com.calriRio.mvp.delegate.fragment.FragmentDelegateImp;
import com.calriRio.mvp.delegate.fragment.FragmentMvpDelegateCallback;
import com.calriRio.mvp.presenters.MvpPresenter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpFragment<P extends MvpPresenter, V extends MvpView> extends BaseFragment implements FragmentMvpDelegateCallback<P, V>, MvpView {
    /**
     * Assigned only in createPresenter; while it is null, load does nothing.
     */
    private P  mPresenter;
    /**
     * Mvp delegate
     */
    private FragmentDelegate mFragmentDelegate;

    protected RelativeLayout mEmptyView;                   //空View
    protected RelativeLayout mNetworkFailView;             //网络错误view
    protected RelativeLayout mLoadingView;                 //loading view
    protected RelativeLayout mTheServerIsBusyView;         //服务器忙view

    /**
     * Stays true until load first lets a lazyLoadData call through; every later call passes false.
     */
    protected boolean mIsFirstLoad = true;

    /**
     * 可见性变化时尝试加载数据
     *
     * @param isVisibleToUser 当前页面对用户是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change; load ignores the call when the page became hidden or
        // the presenter is not yet created.
        load();
    }

    /**
     * init mvp for fragment
     *
     * @param savedInstanceState
     */
    @Override
    protected final void init(Bundle savedInstanceState) {
        mFragmentDelegate = new FragmentDelegateImp<>(this);
        // initTipView runs before initMVP here, so subclass code in initMVP can already use the
        // tip view fields.
        mFragmentDelegate.onCreateView();

        /**
         * 初始化空View、网络错误view、loading view
         */
        initTipView();

        initMVP(savedInstanceState);

        // First load attempt; it reaches lazyLoadData only if mPresenter is already set and the
        // page is visible, otherwise a later setUserVisibleHint(true) or tip-view tap tries again.
        load();
    }

    protected abstract void initMVP(Bundle savedInstanceState);

    /**
     * 要懒加载的数据
     *
     * @param isFirstLoad 是否是第一次加载改布局
     */
    public abstract void lazyLoadData(boolean isFirstLoad);

    @Override
    public void onPause() {
        super.onPause();
        mFragmentDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragmentDelegate.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mFragmentDelegate.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mFragmentDelegate.onDestroyView();
    }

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
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void setPresenter() {

    }

    // 显示加载Dialog
    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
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
        // Runs through mContext's runOnUiThread, so the dialog and toast are handled on the main
        // thread even when the failure comes from a worker thread.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载对话框
                dismissLoadingDialog();

                showToast(errMsg.toString());

                // No tip view is shown for any code; subclasses that want the network or
                // server-busy view must call those show methods themselves.
                if (code.equals("84512")) {
                    EventBus.getDefault().post(new NoLoginBean());
                }
            }
        });
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    @Override
    public void showToast(int message) {
        super.showToast(message);
    }

    /**
     * 显示Toast
     *
     * @param message
     */
    @Override
    public void showToast(Object message) {
        super.showToast(message);
    }

    /**
     * 调用该方法，会重新加载该界面的数据
     */
    public void load() {
        // Example: a hidden page or null presenter skips the call and keeps mIsFirstLoad true; the
        // first visible call passes true, each later one passes false.
        if (getUserVisibleHint() && mPresenter != null) {
            lazyLoadData(mIsFirstLoad);
            mIsFirstLoad = false;
        }
    }

    /**
     * 初始化空View、网络错误view、loading view
     */
    protected void initTipView() {
        // getView() is null before the fragment's view exists; the fields then keep their old
        // values, null at first, and no listeners are attached.
        if (getView() != null) {
            mEmptyView = getView().findViewById(R.id.view_empty);
            mNetworkFailView = getView().findViewById(R.id.view_network_fail);

            mLoadingView = getView().findViewById(R.id.view_loading);
            mTheServerIsBusyView = getView().findViewById(R.id.view_the_server_is_busy);
        }

        if (mNetworkFailView != null) {
            mNetworkFailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    // Retry goes through load rather than lazyLoadData, so the visibility and
                    // presenter checks still apply and false is passed after the first load.
                    load();
                }
            });
        }

        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    load();
                }
            });

            //设置empty tip
            TextView tvEmptyTip = mEmptyView.findViewById(R.id.tv_empty_tip);
            if (tvEmptyTip != null) {
                // setEmptyTip is called twice; an override that returns null or an empty string
                // leaves the layout's own text in place.
                if (!TextUtils.isEmpty(setEmptyTip())) {
                    tvEmptyTip.setText(setEmptyTip());
                }
            }
        }

        if (mTheServerIsBusyView != null) {
            mTheServerIsBusyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    load();
                }
            });
        }
    }

    /**
     * Override to change the empty-state text; it is applied only when the empty view contains
     * tv_empty_tip.
     */
    protected String setEmptyTip() {
        return "暂无数据";
    }

    /**
     * 隐藏提示
     */
    public void hideTipView() {
        // Every show method calls this first, leaving at most one tip view visible.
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
