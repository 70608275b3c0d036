/*
 * Robolectric test of the message list and its detail screen against the stub server's four
 * messages for a worker logged in with the flag true. icon reads the drawable resource the type
 * icon was created from, so list rows and the detail can be compared by resource id. The detail
 * must repeat the clicked row's title, content, time and icon.
 */
package com.fendatra.ecarwash.ui.home.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The message centre: the server's messages, newest first, and a message's detail. */
public class MessagesTest extends AppTestBase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(View view) {
        // Only gives a useful answer when the drawable was created from a resource; the shadow
        // reports that resource's id.
        return shadowOf(((ImageView) view.findViewById(R.id.iv_msg_type)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void messagesAreListedWithTheirTypeIconsAndOpenTheirDetail() {
        loggedInWorker(PHONE, true);
        MessageListActivity messages = start(MessageListActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 4);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        View system = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("新技师专享", text(newest, R.id.tv_title));
        assertEquals(R.mipmap.hdxx1, icon(newest));
        assertEquals("提现规则说明", text(system, R.id.tv_title));
        assertEquals(R.mipmap.xtxx1, icon(system));

        // Clicking a row starts MessageDetailActivity; the captured intent is started by hand to
        // inspect the detail.
        system.performClick();
        Intent next = nextStarted(messages);
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = start(MessageDetailActivity.class, next);
        assertEquals("提现规则说明", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(text(system, R.id.tv_content), text(detail.getWindow().getDecorView(), R.id.tv_content));
        assertEquals(text(system, R.id.tv_time), text(detail.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(R.mipmap.xtxx1, icon(detail.getWindow().getDecorView()));
    }
}
