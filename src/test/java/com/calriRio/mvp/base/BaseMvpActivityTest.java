/*
 * Opens the message list with no session and checks how the failed request is reported, collecting
 * NoLoginBean events through a subscriber method on the test itself.
 */
package com.calriRio.mvp.base;

import android.content.Intent;

import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.ui.home.message.MessageListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * BaseMvpActivity.onFail on a real screen: "84512" (no session) toasts, posts NoLoginBean and
 * shows the server-busy view. Its network branch is seen in BaseListActivityTest (a failed
 * load-more).
 */
public class BaseMvpActivityTest extends AppTestBase {

    private final List<NoLoginBean> noLogin = new ArrayList<>();

    @Subscribe
    public void onNoLogin(NoLoginBean bean) {
        noLogin.add(bean);
    }

    @Test
    public void noSessionToastsPostsNoLoginAndShowsTheBusyView() {
        // Registered before the screen opens so a post from its first answer is caught;
        // unregistered in finally so a failed assertion leaves no subscriber behind.
        EventBus.getDefault().register(this);
        try {
            MessageListActivity list = start(MessageListActivity.class, new Intent());
            waitFor("the busy view", () -> visible(list.findViewById(R.id.view_the_server_is_busy)));
            assertEquals("登录已失效，请重新登录", lastToast());
            // Exactly one toast: the single request's failure is shown once.
            assertEquals("one request, one failure", 1, ShadowToast.shownToastCount());
            assertFalse(visible(list.findViewById(R.id.view_network_fail)));
            assertFalse(noLogin.isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
