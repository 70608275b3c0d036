/*
 * Exercises the shared list screen's loading, paging and tip views against the stub server, with
 * today's income screen as the concrete list. Tests seed income records on a logged-in worker,
 * open the screen and wait until no request is in flight before checking the adapter and the
 * visible tip view. An interceptor logs the page parameter of every list request, and online
 * switches the API host between the stub server and a closed port, so paging can be checked
 * request by request, failed ones included.
 */
package com.calriRio.base.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.calriRio.R;
import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;
import com.fendatra.ecarwash.App;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.mine.InComeTodayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.network.AppApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseListActivity's paging and tip views, through InComeTodayActivity (10 records a page). */
public class BaseListActivityTest extends AppTestBase {

    static final String NET_FAIL = "网络连接异常,请稍后重试！";

    /**
     * Adds count income records of 30 to the worker, titled with their index so each is distinct.
     */
    static void income(StubServer.Worker worker, int count) {
        for (int i = 0; i < count; i++) {
            StubServer.Record r = new StubServer.Record();
            r.type = "1";
            r.title = "洗车订单收入（" + i + "）";
            r.nickName = "张先生";
            r.amount = new BigDecimal("30");
            r.time = System.currentTimeMillis();
            worker.records.add(r);
        }
    }

    static InComeTodayActivity open() {
        return start(InComeTodayActivity.class, new Intent().putExtra("entity", new MineBean.ArtificerViewBean()));
    }

    /** The API host points at a closed port (offline) or back at the stub server. */
    static void online(boolean on) {
        // resetApi makes the next Api() call start again from the new host.
        System.setProperty(App.API_HOST, on ? server.baseUrl() : "http://127.0.0.1:1");
        AppApi.resetApi();
    }

    /** The page of every list request the app sends, answered or not. */
    private final List<String> pages = new CopyOnWriteArrayList<>();

    /**
     * Runs after AppTestBase.resetApp has installed a plain client, so the logging interceptor
     * sits on the client the app's next Api() uses; it records before proceeding, so a request to
     * the closed port is still listed.
     */
    @Before
    public void recordPages() {
        Retrofit2Manager http = Retrofit2Manager.getInstance();
        http.setOkHttpClient(http.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            pages.add(chain.request().url().queryParameter("page"));
            return chain.proceed(chain.request());
        }).build());
    }

    @After
    public void backOnline() {
        // Only the property is restored here; the next test's resetApp calls resetApi, so a test
        // left offline does not leak into later ones.
        System.setProperty(App.API_HOST, server.baseUrl());
    }

    /** Scrolls to the end of the list or, already there, drags upwards, as a user asking for more. */
    static void loadMore(BaseListActivity list) {
        // While more rows lie below, scrolling to the last row brings the list to its end; only
        // once at the end is the 300-pixel upward drag, from y 400 to 100, sent to the refresh
        // layout.
        if (list.mRecyclerView.canScrollVertically(1)) {
            list.mRecyclerView.scrollToPosition(list.mAdapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        long t = SystemClock.uptimeMillis();
        list.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        list.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.mRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRefreshThatEndsInATipViewStopsSpinning() {
        StubServer.Worker worker = loggedInWorker(PHONE, true);
        income(worker, 3);
        InComeTodayActivity list = open();
        waitFor("the records", () -> list.mAdapter.getItemCount() == 3);
        worker.records.clear();
        // What a pull does (the header's animation does not run here): it spins and asks again.
        list.mRefreshLayout.setRefreshing(true);
        list.doRefresh(list.refresh_time);
        waitFor("the empty view", () -> visible(list.mEmptyView));
        // An empty answer must end the spinner, not only show the empty view.
        assertFalse(list.mRefreshLayout.isRefreshing());

        list.mRefreshLayout.setRefreshing(true);
        // The failure callback is called directly, so the busy view is reached without a server
        // error.
        list.onFailNoFullScreenTip(StubServer.FAIL, "服务器繁忙");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visible(list.mTheServerIsBusyView));
        assertFalse(list.mRefreshLayout.isRefreshing());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyViewWhichReloads() {
        StubServer.Worker worker = loggedInWorker(PHONE, true);
        InComeTodayActivity list = open();
        waitFor("the empty view", () -> visible(list.mEmptyView));
        assertEquals("暂无数据", ((TextView) list.mEmptyView.findViewById(R.id.tv_empty_tip)).getText().toString());
        assertEquals(0, list.mAdapter.getItemCount());

        income(worker, 1);
        // The empty view itself is the retry button: a click shows the loading view at once and
        // asks again.
        list.mEmptyView.performClick();
        assertTrue(visible(list.mLoadingView));
        waitFor("the record", () -> list.mAdapter.getItemCount() == 1);
        assertFalse(visible(list.mEmptyView) || visible(list.mLoadingView));
    }

    @Test
    public void pagesUntilAShortPageAndAFailedLoadMoreAsksForTheSamePageAgain() {
        income(loggedInWorker(PHONE, true), 12);
        InComeTodayActivity list = open();
        waitFor("page 1", () -> list.mAdapter.getItemCount() == 10);
        // Twelve records: page 1 carries 10, leaving 2 for page 2.
        assertEquals(Arrays.asList("1"), pages);

        online(false);
        loadMore(list);
        waitFor("the failed page 2", () -> visible(list.mNetworkFailView));
        // The failed load-more leaves the page counter at 1 and keeps the 10 rows, so the retry
        // asks for page 2 again.
        assertEquals(1, list.getPage());
        assertEquals(NET_FAIL, lastToast());
        assertEquals(10, list.mAdapter.getItemCount());

        online(true);
        loadMore(list);
        waitFor("page 2", () -> list.mAdapter.getItemCount() == 12);
        assertEquals(2, list.getPage());
        assertFalse(visible(list.mNetworkFailView));
        // Pages logged: 1, the failed 2, then the answered 2; page 2 brought 2 rows, 10 + 2 = 12.
        assertEquals(Arrays.asList("1", "2", "2"), pages);

        loadMore(list);
        // Page 2 held 2 rows, fewer than 10, so a further pull sends no request.
        assertEquals("a short page ends load-more", Arrays.asList("1", "2", "2"), pages);
    }

    @Test
    public void aFirstPageOfflineShowsTheNetworkViewWhichRetries() {
        income(loggedInWorker(PHONE, true), 3);
        online(false);
        InComeTodayActivity list = open();
        waitFor("the network view", () -> visible(list.mNetworkFailView));
        assertEquals(NET_FAIL, ((TextView) list.mNetworkFailView.findViewById(R.id.tv_tip)).getText().toString());

        online(true);
        // The network view retries on click, showing the loading view until the records arrive.
        list.mNetworkFailView.performClick();
        assertTrue(visible(list.mLoadingView));
        waitFor("the records", () -> list.mAdapter.getItemCount() == 3);
        assertFalse(visible(list.mNetworkFailView) || visible(list.mLoadingView));
    }
}
