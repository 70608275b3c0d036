/*
 * Robolectric test of the guide screen: three pager pages, the experience button visible only on
 * the last, and its click opening login set to go on to main while the guide finishes. It also
 * waits for the first page's Glide load to fail and checks that the error image is shown.
 */
package com.fendatra.ecarwash.ui.login;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTestBase {

    @Test
    public void threePagesThenTheButtonOpensLoginGoingOnToMain() {
        GuideActivity guide = start(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(visible(guide.findViewById(R.id.tv_immediate_experience)));

        ImageView first = (ImageView) pager.getChildAt(0);
        // The first page's image load is expected to fail in the test run; the wait ends once the
        // Glide request kept in the view's tag reports failure, after which the error drawable can
        // be checked.
        waitFor("the picture to fail", () -> first.getTag() instanceof Request && ((Request) first.getTag()).isFailed());
        assertEquals(R.drawable.error_img, shadowOf(first.getDrawable()).getCreatedFromResId());

        pager.setCurrentItem(1);
        assertFalse(visible(guide.findViewById(R.id.tv_immediate_experience)));
        pager.setCurrentItem(2);
        assertTrue(visible(guide.findViewById(R.id.tv_immediate_experience)));

        guide.findViewById(R.id.tv_immediate_experience).performClick();
        Intent next = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // With -1 as the default, a missing extra fails the comparison.
        assertEquals(LoginActivity.NEXT_TO_MAIN_ACTIVITY, next.getIntExtra(LoginActivity.NEXT_TO_WHERE, -1));
        assertTrue(guide.isFinishing());
    }
}
