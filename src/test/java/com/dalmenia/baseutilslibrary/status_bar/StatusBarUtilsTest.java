/*
 * Checks that StatusBarUtils.apply switches the status bar between dark and light icons, reading
 * both the decor view's system UI flags and the appearance the window finally reports.
 */
package com.dalmenia.baseutilslibrary.status_bar;

import android.os.Looper;
import android.view.View;
import android.view.WindowInsetsController;

import com.fendatra.ecarwash.ui.mine.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** StatusBarUtils.apply on a real screen's window (no MIUI or Meizu build: the API 23 flag). */
@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    /** Whether the attributes the window hands the window manager, after a frame, ask for dark icons. */
    private static boolean darkIcons(View decor) {
        // Idling 100 ms lets a frame pass so the window attributes catch up with the flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int appearance = decor.getViewRootImpl().mWindowAttributes.insetsFlags.appearance;
        return (appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Test
    public void darkIconsGoOnAndOffTheStatusBar() {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        View decor = activity.getWindow().getDecorView();
        assertFalse(darkIcons(decor));

        assertTrue(StatusBarUtils.apply(activity, true));
        // Dark icons leave exactly the light-status-bar flag, with nothing else set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        assertTrue(darkIcons(decor));

        assertTrue(StatusBarUtils.apply(activity, false));
        // Turning them off leaves layout-stable as the whole value, which clears the
        // light-status-bar bit.
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, decor.getSystemUiVisibility());
        assertFalse(darkIcons(decor));
    }
}
