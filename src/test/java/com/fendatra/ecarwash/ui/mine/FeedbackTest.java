/*
 * Drives the feedback screen opened from the mine tab's feedback row: the remaining-characters
 * counter, refusal of blank text, and a successful submit that closes the screen and reaches the
 * stub server.
 */
package com.fendatra.ecarwash.ui.mine;

import android.view.View;

import com.fendatra.ecarwash.R;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class FeedbackTest extends MineTestBase {

    @Test
    public void feedbackCountsDownAndIsSent() {
        loggedInWorker(PHONE, true);
        FeedbackActivity feedback = start(FeedbackActivity.class, openRow(openMineTab(), R.id.rl_feedback));
        View root = feedback.getWindow().getDecorView();
        // Three spaces count against the limit (500 − 3 = 497), yet on submit the text still
        // counts as empty.
        type(root, R.id.et_content, "   ");
        assertEquals("还可以输入497字", text(root, R.id.tv_num));
        click(root.findViewById(R.id.tv_commit));
        assertEquals("请输入反馈内容", lastToast());

        type(root, R.id.et_content, "接单页面能否显示距离");
        assertEquals("还可以输入490字", text(root, R.id.tv_num));
        click(root.findViewById(R.id.tv_commit));
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("反馈意见提交成功", lastToast());
        assertEquals(Collections.singletonList("接单页面能否显示距离"), server.feedbacks());
    }
}
