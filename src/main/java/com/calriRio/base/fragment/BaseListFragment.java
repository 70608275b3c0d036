package com.calriRio.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calriRio.R;
import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.BaseMvpFragment;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The fragment twin of BaseListActivity on fragment_base_list: pull-to-refresh and load-more
 * paging driven by page, with one of four tip views over the list. initMVP sets the list up;
 * lazyLoadData (each time the fragment becomes visible) loads page 1.
 */
public abstract class BaseListFragment<List_P extends MvpPresenter, List_V extends MvpView>
        extends BaseMvpFragment<List_P, List_V> implements BaseListContract.View {

    protected SmartRefreshLayout mRefreshLayout;

    protected RecyclerView mRecyclerView;

    protected BaseQuickAdapter mAdapter;

    /**
     * 1-based page to fetch. doRefresh and lazyLoadData reset it to 1, doLoadMore increments it
     * before fetching, and a failed load-more decrements it so a retry asks for the same page.
     */
    protected int page = 1;

    /**
     * Delays in milliseconds before a refresh or load-more fetch runs.
     */
    protected int refresh_time = 0;

    protected int loading_more_time = 0;

    /**
     * A page shorter than this marks the end of the data.
     */
    public static final int pageSize = 10;

    /**
     * Implementations read getPage() and report back through onLoadListSuccess or onLoadListFail.
     */
    protected abstract void getListData();

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected int getViewId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void onSuccess(String code, Object data) {

    }

    /**
     * The tip views are already found by init; this sets up the refresh layout and the list.
     * Subclasses call super first, then use mAdapter and mRecyclerView.
     */
    @Override
    protected void initMVP(Bundle savedInstanceState) {
        initRefreshLayout();
    }

    @Override
    public void lazyLoadData(boolean isFirstLoad) {
        page = 1;
        getListData();
    }

    @Override
    public void onLoadListSuccess(final String code, final Object data) {
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same rules as BaseListActivity: data that is not a List, or an empty page 1,
                // shows the empty view; an empty later page ends load-more.
                if (!(data instanceof List)) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        page--;
                        mRefreshLayout.finishLoadMore();
                    }
                    showEmptyView();
                    return;
                }
                List list = (List) data;
                if ((list == null || list.size() == 0) && page == 1) {
                    mRefreshLayout.finishRefresh();
                    showEmptyView();
                } else {
                    int size = list.size();
                    hideTipView();
                    if (page == 1) {
                        mAdapter.setNewData(list);
                        mRefreshLayout.finishRefresh();
                        if (size < pageSize) {
                            mRefreshLayout.setNoMoreData(true);
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.setNoMoreData(false);
                        }
                    } else {
                        mAdapter.addData(list);
                        if (size < pageSize) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadListFail(final String code, final Object error) {
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                    // "-1" and "-11" are network errors: the network failure view with the error
                    // text, and no toast. Other codes show the server busy view and the toast.
                    boolean isNetError = "-1".equals(code) || "-11".equals(code);
                    if (isNetError) {
                        showNetworkFailView(error.toString());
                        return;
                    } else {
                        showTheServerIsBusyView();
                    }
                } else {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }

                BaseListFragment.super.onFail(code, error);
            }
        });
    }

    @Override
    public void onFail(String code, Object error) {
        if (mContext == null) {
            return;
        }
        super.onFail(code, error);
    }

    @Override
    public int getPage() {
        return page;
    }

    protected void initRefreshLayout() {
        mAdapter = createAdapter();
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);
        mRecyclerView = getView().findViewById(R.id.recyclerView);
        mRefreshLayout.setEnableRefresh(setEnableRefresh());
        mRefreshLayout.setEnableLoadMore(setEnableLoadMore());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                doRefresh(refresh_time);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                doLoadMore(loading_more_time);
            }
        });
    }

    protected boolean setEnableRefresh() {
        return true;
    }

    protected boolean setEnableLoadMore() {
        return true;
    }

    protected void doRefresh(int timeMills) {
        // Does nothing before initRefreshLayout; page keeps its old value until the runnable runs.
        if (mRefreshLayout == null) return;
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData();
            }
        }, timeMills);
    }

    protected void doLoadMore(int timeMills) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getListData();
            }
        }, timeMills);
    }

    @Override
    public void hideTipView() {
        // Re-enables pulling, which showLoadingView turns off while the loading view is up.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(true);
        }
        super.hideTipView();
    }

    public void showNetworkFailView(String msg) {
        hideTipView();
        if (null != mNetworkFailView) {
            mNetworkFailView.setVisibility(View.VISIBLE);
            TextView tvTip = mNetworkFailView.findViewById(R.id.tv_tip);
            if (tvTip != null && !TextUtils.isEmpty(msg)) {
                tvTip.setText(msg);
            }
        }
    }

    @Override
    public void showLoadingView() {
        hideTipView();
        if (null != mLoadingView) {
            // Pulling is disabled only when a loading view exists.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnabled(false);
            }
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
