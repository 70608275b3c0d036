/*
 * Robolectric tests of how home picks its child page from the logged-in worker's state, plus its
 * banner, state tip, message button and error views, along with the static helpers the other home
 * tests import. startMain stores a fixed location in Hawk before starting MainActivity;
 * waitForPage then searches HomeFragment's child fragments for the one shown, and tip reads the
 * state tip. The tests set the state through the stub server: verified or not, an order in
 * progress, an unreachable host, and a dead session id.
 */
package com.fendatra.ecarwash.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fendatra.ecarwash.App;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.home.information.NoPerfectInformationFragment;
import com.fendatra.ecarwash.ui.home.message.MessageListActivity;
import com.fendatra.ecarwash.ui.home.orderList.HomeOrderListFragment;
import com.orhanobut.hawk.Hawk;
import com.youth.banner.Banner;

import org.junit.Test;

import fendatra.com.networklibrary.network.AppApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The home tab of MainActivity: the page for the worker's state, the banner, tips, messages. */
public class HomeTabTest extends AppTestBase {

    /** MainActivity (home is its first tab) with a location stored as SplashActivity stores it. */
    public static MainActivity startMain() {
        Hawk.put("LATITUDE", 30.27);
        Hawk.put("LONGITUDE", 120.15);
        return start(MainActivity.class, new Intent());
    }

    /** Waits until home shows a child page of this type, and returns it. */
    public static <T extends Fragment> T waitForPage(MainActivity main, Class<T> type) {
        // Relies on home being the first fragment, at index 0, in MainActivity's support fragment
        // manager.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // A one-slot array lets the lambda hand back its match, since a lambda can only capture
        // effectively final locals.
        Fragment[] shown = new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            // Cleared on every poll; the last fragment that is not hidden and has a view wins, so
            // a hidden page or one without a view never counts.
            shown[0] = null;
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (!f.isHidden() && f.getView() != null) {
                    shown[0] = f;
                }
            }
            // The wait ends only when that last visible page has the requested type; any other
            // visible page keeps it polling.
            return type.isInstance(shown[0]);
        });
        return type.cast(shown[0]);
    }

    static String tip(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_state_tip)).getText().toString();
    }

    @Test
    public void anUnverifiedWorkerSeesTheVerificationPageTheBannerAndMessages() {
        // The flag false gives the unverified state, which home answers with the verification
        // page.
        loggedInWorker("13800000101", false);
        MainActivity main = startMain();
        waitForPage(main, NoPerfectInformationFragment.class);
        assertEquals("我要接单", tip(main));
        assertEquals("E点洗车", ((TextView) main.findViewById(R.id.tv_center_title)).getText().toString());

        // The banner's first child is its ViewPager; its adapter holds the three index banners
        // only after they load, hence the wait.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the index banners", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);

        // The right-hand title icon opens the message list.
        main.findViewById(R.id.iv_right).performClick();
        assertEquals(MessageListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void thePageFollowsDataPassAndIsOrder() {
        StubServer.Worker worker = loggedInWorker("13800000102", true);
        MainActivity main = startMain();
        waitForPage(main, HomeOrderListFragment.class);
        assertEquals("我要接单", tip(main));

        // The order is put in progress after the first activity loaded, so a new startMain is
        // needed for home to read the new state.
        StubServer.Order order = server.order("1005");
        order.status = StubServer.IN_PROGRESS;
        order.workerId = worker.id;
        main = startMain();
        waitForPage(main, HomeOrderDetailFragment.class);
        assertEquals("进行中", tip(main));
    }

    @Test
    public void theNetworkFailAndBusyViewsRetry() {
        loggedInWorker("13800000103", false);
        // The API is pointed at a local port the test expects to refuse connections, so home shows
        // its network-fail view; the finally block restores the host and resets AppApi even if the
        // wait fails, so later steps reach the stub again.
        System.setProperty(App.API_HOST, "http://127.0.0.1:9");
        MainActivity main;
        try {
            main = startMain();
            waitFor("the network fail view", () -> visible(main.findViewById(R.id.view_network_fail)));
        } finally {
            System.setProperty(App.API_HOST, server.baseUrl());
            AppApi.resetApi();
        }
        // Clicking the fail view retries with the restored host and now reaches the unverified
        // page.
        main.findViewById(R.id.view_network_fail).performClick();
        waitForPage(main, NoPerfectInformationFragment.class);
        assertFalse(visible(main.findViewById(R.id.view_network_fail)));

        // A dead session: the server answers "84512", home shows the busy view.
        Hawk.put("hawk_session_sid", "dead");
        // A new activity is started so the dead sid is used from the first request.
        MainActivity second = startMain();
        waitFor("the busy view", () -> visible(second.findViewById(R.id.view_the_server_is_busy)));
        // A fresh login before the retry lets the busy view's click load the order list, because
        // this worker is logged in with the flag true.
        loggedInWorker("13800000104", true);
        second.findViewById(R.id.view_the_server_is_busy).performClick();
        waitForPage(second, HomeOrderListFragment.class);
        assertFalse(visible(second.findViewById(R.id.view_the_server_is_busy)));
    }
}
