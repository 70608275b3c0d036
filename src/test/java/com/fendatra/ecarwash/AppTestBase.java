package com.fendatra.ecarwash;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calriRio.utils.Md5;
import com.dalmenia.baseutilslibrary.network.retrofit.Retrofit2Manager;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import fendatra.com.networklibrary.network.AppApi;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server (stubs/server), started in-process on
 * 127.0.0.1; the app's API host setting points at it. Hawk starts empty for every test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty(App.API_HOST, server.baseUrl());
        // Offline: https pictures on outside hosts (the guide's) go to a closed local port and fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetApp() throws ReflectiveOperationException {
        Hawk.deleteAll();
        // Activities of earlier tests are never destroyed: a new bus leaves them unsubscribed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // As at a fresh start: the next Api() adds its header interceptors to a plain client.
        Retrofit2Manager.getInstance().setOkHttpClient(new OkHttpClient());
        AppApi.resetApi();
    }

    /**
     * Runs what the test left posted, e.g. ButterKnife's re-enabling of clicks after one (the
     * looper is emptied between tests; without this, @OnClick views ignore clicks in later tests).
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A worker on the server, logged in on the app with a live session. */
    protected StubServer.Worker loggedInWorker(String phone, boolean verified) {
        StubServer.Worker worker = server.addWorker(phone, Md5.makeMd5Sum(PASSWORD), verified);
        Hawk.put("hawk_session_sid", server.openSession(phone));
        return worker;
    }

    /**
     * Runs the main looper until the condition holds with no request in flight and every answer
     * handed to the main thread (answers arrive on other threads; screens may send a request
     * again when they become visible).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (noRequestInFlight()) {
                sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (noRequestInFlight() && condition.getAsBoolean()) {
                    return;
                }
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    private static boolean noRequestInFlight() {
        return Retrofit2Manager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The activity that this one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks and lets ButterKnife's one-click-per-frame guard reset. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean visible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
