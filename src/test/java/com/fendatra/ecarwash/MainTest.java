/*
 * Drives the main screen: the bottom tabs moving the pager, the double back press, and the two
 * ways it goes to login, an answer for a session the server does not know and a re-login event on
 * the bus. startMain stores a location in Hawk first, as the splash would, and the click helper
 * idles the looper after each tap so every tap counts.
 */
package com.fendatra.ecarwash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.fendatra.ecarwash.entity.event.MessageEventEntity;
import com.fendatra.ecarwash.ui.login.LoginActivity;
import com.fendatra.ecarwash.ui.order.OrderTabFragment;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    private static MainActivity startMain() {
        Hawk.put("LATITUDE", 30.27);
        Hawk.put("LONGITUDE", 120.15);
        return start(MainActivity.class, new Intent());
    }

    /** A tap; the looper then runs, as between taps on a device (ButterKnife drops a tap until then). */
    private static void click(MainActivity main, int id) {
        click(main.findViewById(id));
    }

    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static void waitForLogin(MainActivity main) {
        // peek leaves the intent in place, so the wait can poll for it before nextStarted takes
        // it.
        waitFor("login to open", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theThreeTabsSwitchThePager() {
        loggedInWorker(PHONE, true);
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_one)).isChecked());
        assertEquals(0, pager.getCurrentItem());

        click(main, R.id.rb_two);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_two)).isChecked());
        // The second fragment of the pager is the orders tab.
        Fragment orders = main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(orders instanceof OrderTabFragment);
        click(main, R.id.rb_three);
        assertEquals(2, pager.getCurrentItem());
        click(main, R.id.rb_one);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backOnceHintsAndTwiceClosesEveryActivity() {
        loggedInWorker(PHONE, true);
        // A login screen is started underneath so the second back press can be seen closing more
        // than main.
        LoginActivity below = start(LoginActivity.class, new Intent());
        MainActivity main = startMain();
        pressBack(main);
        // One press only shows the hint toast and keeps main open.
        assertEquals("再按一次退出e洗车技师", lastToast());
        assertFalse(main.isFinishing());

        pressBack(main);
        assertTrue(main.isFinishing());
        assertTrue(below.isFinishing());
    }

    @Test
    public void aCallAnsweredNotLoggedInOpensLogin() {
        // No worker is added, so the server has no session for this sid and the first call is
        // answered as not logged in.
        Hawk.put("hawk_session_sid", "EXPIRED");
        MainActivity main = startMain();
        waitForLogin(main);
        assertEquals("登录信息已过期，请重新登录！", lastToast());
    }

    /** MineFragment posts it on logout (MineTest goes through that button). */
    @Test
    public void theReLoginEventClearsToLoginAndClosesMain() {
        loggedInWorker(PHONE, true);
        MainActivity main = startMain();
        EventBus.getDefault().post(new MessageEventEntity("re_login"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.isFinishing());
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login comes with CLEAR_TOP so the screens above it in the stack are dropped.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("未登录，请重新登录", lastToast());
    }
}
