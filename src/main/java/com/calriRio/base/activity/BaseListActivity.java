/*
 * Drives a paged RecyclerView list inside a SmartRefreshLayout for an MVP screen. Pull-to-refresh
 * resets page to 1, and load-more increments it; each then calls the subclass's getListData, which
 * fetches that page. The result comes back through onLoadListSuccess or one of the fail callbacks
 * on the UI thread. Page 1 results replace the adapter data and later pages append to it. A page
 * shorter than pageSize marks the end of the data, and a failed later page rolls page back so the
 * same page is asked for again. Four tip views (empty, network failure, loading, server busy)
 * cover the list; hideTipView runs first, so at most one of them shows.
 */
package com.calriRio.base.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calriRio.R;
import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;


public abstract class BaseListActivity<List_P extends MvpPresenter, List_V extends MvpView>
        extends BaseMvpActivity<List_P, List_V> implements BaseListContract.View {

    /**
     * Found and configured in initRefreshLayout. hideTipView and the result callbacks use it
     * without a null check, so it must exist before any result arrives.
     */
    protected SmartRefreshLayout mRefreshLayout;

    protected RecyclerView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;


    /**
     * Created by createAdapter at the start of initRefreshLayout and attached to mRecyclerView
     * there.
     */
    protected BaseQuickAdapter mAdapter;

    protected RelativeLayout mEmptyView;
    protected RelativeLayout mNetworkFailView;
    protected RelativeLayout mLoadingView;
    protected RelativeLayout mTheServerIsBusyView;

    /**
     * The page being fetched, starting at 1. The refresh and load-more runnables change it, and it
     * drops back by one when a later page fails or comes back as non-list data.
     */
    protected int page = 1;


    public static final int pageNo = 1;
    /**
     * Delay in milliseconds before a refresh fetch starts; 0 means it is posted to run at once.
     */
    protected int refresh_time = 0;

    /**
     * Delay in milliseconds before a load-more fetch starts, passed to doLoadMore by the load-more
     * listener.
     */
    protected int loading_more_time = 0;


    /**
     * A page with fewer rows than this marks the end of the data. For example, 10 rows keep
     * load-more enabled, while 4 rows disable it.
     */
    public static final int pageSize = 10;


    /**
     * Must fetch the current page, read through getPage, and report back through onLoadListSuccess
     * or a fail callback.
     */
    protected abstract void getListData();

    protected abstract BaseQuickAdapter createAdapter();

    @Override
    protected int getViewId() {
        return R.layout.fragment_base_list;
    }

    /**
     * Left empty, because list results come back through onLoadListSuccess.
     */
    @Override
    public void onSuccess(String code, Object data) {

    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        // Tip views and the refresh layout must exist before the first fetch (BaseMvpActivity.init
        // calls loadData after initMVP), because the result callbacks touch both.
        initTipView();
        initRefreshLayout();
    }


    /**
     * The first fetch goes straight to getListData with page still 1, without the delay that
     * doRefresh applies.
     */
    @Override
    protected void loadData() {
        getListData();
    }


    @Override
    public void onLoadListSuccess(final String code, final Object data) {
        // Results that arrive before mContext is set in onCreate are dropped.
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Data that is not a List shows the empty view on any page and ends the refresh or
                // load-more (a later page is asked for again next time). An empty list on page 1
                // also shows it; on a later page it ends load-more as no more data.
                if (!(data instanceof List)) {
                    if (page == 1) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        // Rolls back the increment from doLoadMore, so the next load-more asks for
                        // the same page again.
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
                    // Walkthrough: page 1 with 10 rows replaces the data and leaves more to load.
                    // Page 2 with 4 rows appends them and ends load-more. Page 3 is then never
                    // requested.
                    int size = list.size();
                    hideTipView();
                    if (page == 1) {
                        mAdapter.setNewData(list);
                        mRefreshLayout.finishRefresh();
                        if (size < pageSize) {
                            // setNoMoreData(false) in the other branch re-enables load-more after
                            // an earlier short page disabled it.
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
                    // Codes "-1" and "-11" count as network errors; any other code on page 1 shows
                    // the server-busy view.
                    boolean isNetError = "-1".equals(code) ||
                            "-11".equals(code) ||
                            "-11".equals(code);
                    if (isNetError) {
                        showNetworkFailView(error.toString());
                        // A network error returns here, so the base onFail below runs only for
                        // server-busy and later-page failures.
                        return;
                    } else {
                        showTheServerIsBusyView();
                    }
                } else {
                    // The failed page is undone, so retrying load-more asks for the same page
                    // again.
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }

                // Goes straight to the base class onFail, skipping this class's override and its
                // mContext check, which was already done above.
                BaseListActivity.super.onFail(code, error);
            }
        });
    }

    @Override
    public void onFail(String code, Object error) {
        // Failures reported before mContext is set in onCreate are ignored.
        if (mContext == null) {
            return;
        }
        super.onFail(code, error);
    }

    /**
     * Like onLoadListFail, except that on a page 1 network error a list already holding rows stays
     * visible with no tip view over it. Rows exclude headers and footers: 13 items with 3 headers
     * is 10 rows.
     */
    public void onFailNoFullScreenTip(final String code, final Object error) {
        if (mContext == null) {
            return;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                int childCount = mAdapter.getItemCount()
                        - mAdapter.getHeaderLayoutCount()
                        - mAdapter.getFooterLayoutCount();
                boolean isNetError = "-1".equals(code) ||
                        "-11".equals(code) ||
                        "-11".equals(code);
                if (page == 1) {
                    mRefreshLayout.finishRefresh(false);
                    if (isNetError) {
                        if (childCount == 0) {
                            showNetworkFailView(error.toString());
                        }
                        return;
                    } else {
                        showTheServerIsBusyView();
                    }
                } else {
                    page--;
                    mRefreshLayout.finishLoadMore(false);
                }
                BaseListActivity.super.onFail("" + code, error);
            }
        });
    }

    /**
     * Read by the subclass or presenter to know which page getListData should fetch.
     */
    @Override
    public int getPage() {
        return page;
    }

    /**
     * Runs from initMVP after initTipView. The adapter is created before it is attached, and the
     * refresh and load-more listeners route to doRefresh and doLoadMore with their delays.
     */
    protected void initRefreshLayout() {
        mAdapter = createAdapter();
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout.setEnableRefresh(setEnableRefresh());

        mRefreshLayout.setEnableLoadMore(setEnableLoadMore());
        mRecyclerView.setLayoutManager(getLayoutManager());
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

    protected GridLayoutManager setGridLayoutManager() {
        return null;
    }

    /**
     * Defaults to a LinearLayoutManager. setGridLayoutManager is called twice, and when it returns
     * non-null, the value from the second call replaces the default.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        if (mLayoutManager == null) {
            mLayoutManager = new LinearLayoutManager(mContext);
        }
        if (setGridLayoutManager() != null) {
            mLayoutManager = setGridLayoutManager();
        }
        return mLayoutManager;
    }


    @Override
    protected void initTipView() {
        mEmptyView = findViewById(R.id.view_empty);
        mNetworkFailView = findViewById(R.id.view_network_fail);
        mLoadingView = findViewById(R.id.view_loading);
        mTheServerIsBusyView = findViewById(R.id.view_the_server_is_busy);

        // Tapping the network-failure or server-busy view shows the loading view and starts a
        // fresh page 1 fetch.
        if (mNetworkFailView != null) {
            mNetworkFailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    doRefresh(refresh_time);
                }
            });
        }

        // The empty view routes taps through onClickEmptyView so subclasses can override them. Its
        // tip text is replaced only when setEmptyTip returns non-empty text.
        if (null != mEmptyView) {
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickEmptyView();
                }
            });
            TextView textView = mEmptyView.findViewById(R.id.tv_empty_tip);
            if (textView != null && !TextUtils.isEmpty(setEmptyTip())) {
                textView.setText(setEmptyTip());
            }
        }

        if (mTheServerIsBusyView != null) {
            mTheServerIsBusyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    doRefresh(refresh_time);
                }
            });
        }


    }

    /**
     * Does nothing before initRefreshLayout has set mRefreshLayout. page is reset inside the
     * posted runnable, so it changes only when the fetch actually starts.
     */
    protected void doRefresh(int timeMills) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getListData();
            }
        }, timeMills);
    }


    /**
     * page is incremented when the posted runnable runs. The success and fail callbacks decrement
     * it again if that page yields no list or fails.
     */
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

    protected void onClickEmptyView() {
        showLoadingView();
        doRefresh(refresh_time);
    }

    /**
     * Re-enables the refresh layout, undoing showLoadingView, and hides every tip view that exists
     * in the layout.
     */
    @Override
    public void hideTipView() {
        mRefreshLayout.setEnabled(true);
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (null != mNetworkFailView) {
            mNetworkFailView.setVisibility(View.GONE);
        }
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
        }
        if (null != mTheServerIsBusyView) {
            mTheServerIsBusyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        // Every show method clears all tip views first, so only the one requested ends up visible.
        hideTipView();
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkFailView() {
        hideTipView();
        if (null != mNetworkFailView) {
            mNetworkFailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the given message in the view's tv_tip when the message is non-empty; otherwise the
     * layout's own text stays.
     */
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
    public void showTheServerIsBusyView() {
        hideTipView();
        if (null != mTheServerIsBusyView) {
            mTheServerIsBusyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingView() {
        hideTipView();
        if (null != mLoadingView) {
            // The refresh layout is disabled only when the loading view exists, which blocks
            // pull-to-refresh while it shows; hideTipView turns it back on.
            mRefreshLayout.setEnabled(false);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Subclasses override this to change the empty-view text; returning null or empty keeps the
     * layout's text.
     */
    protected String setEmptyTip() {
        return "暂无数据";
    }

}
