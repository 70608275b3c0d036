/*
 * Checks three network rules without a server: the order and threads of RxHelper's io_main and
 * start_finish callbacks around a request, that rebuilding AppApi keeps the client's interceptor
 * count, and how the API base URL follows the host property. The first rule is traced by pushing
 * labels into a thread-safe list from every callback and idling the main looper until the finish
 * label lands.
 */
package com.dalmenia.baseutilslibrary.network;

import android.os.Looper;

import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;
import com.fendatra.ecarwash.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fendatra.com.networklibrary.network.AppApi;
import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /** A request composed as the app's models do (io_main, then start_finish), run to its end. */
    private static List<String> run(final boolean fails) {
        final List<String> seen = new CopyOnWriteArrayList<>();
        Observable.fromCallable(() -> {
            // Logs whether the callable runs on an RxCachedThreadScheduler thread, the naming
            // RxJava's io scheduler uses.
            seen.add("request on " + Thread.currentThread().getName().startsWith("RxCachedThreadScheduler"));
            if (fails) {
                throw new IOException("offline");
            }
            return "answer";
        })
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(new RxHelper.OnLoadingListener() {
                    @Override
                    public void onStart() {
                        seen.add("start");
                    }

                    @Override
                    public void onFinish() {
                        seen.add("finish on main " + (Looper.myLooper() == Looper.getMainLooper()));
                    }
                }))
                .subscribe(seen::add, e -> seen.add("error"), () -> seen.add("complete"));
        long end = System.currentTimeMillis() + 5000;
        // Results come back on the main looper, so it is idled until the last entry is a finish
        // label; after 5 seconds the list is returned as it stands and the assertion shows what
        // was missing.
        while (!seen.get(seen.size() - 1).startsWith("finish") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen;
    }

    @Test
    public void startFinishComesBeforeTheRequestAndAfterItsEnd() {
        assertEquals(Arrays.asList("start", "request on true", "answer", "complete", "finish on main true"), run(false));
        // On failure "error" replaces "answer" and "complete", yet finish still comes last and on
        // the main thread.
        assertEquals(Arrays.asList("start", "request on true", "error", "finish on main true"), run(true));
    }

    @Test
    public void aResetApiDoesNotAddTheHeaderInterceptorsTwice() {
        AppApi.resetApi();
        AppApi.Api();
        // The count after the first rebuild is the baseline; the second reset and Api() must leave
        // it unchanged.
        int interceptors = Retrofit2Manager.getInstance().getOkHttpClient().interceptors().size();
        AppApi.resetApi();
        AppApi.Api();
        assertEquals(interceptors, Retrofit2Manager.getInstance().getOkHttpClient().interceptors().size());
    }

    @Test
    public void theBaseUrlFollowsTheApiHostSetting() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The setting is saved and put back; if it was unset before, it stays cleared.
        String host = System.getProperty(App.API_HOST);
        try {
            System.setProperty(App.API_HOST, "http://127.0.0.1:8080");
            assertEquals("http://127.0.0.1:8080/", app.getApiBaseUrl());
            System.clearProperty(App.API_HOST);
            assertEquals("https://www.service.example/", app.getApiBaseUrl());
        } finally {
            if (host != null) {
                System.setProperty(App.API_HOST, host);
            }
        }
    }
}
