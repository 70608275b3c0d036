/*
 * Checks the mine tab of a logged-in worker against values seeded into the stub server, the intent
 * each row starts, and logout. Rows are clicked through openRow, which returns the next started
 * intent, so each assertion sees only what that one click launched. The logout test confirms the
 * dialog, then checks both the local session key and the server's session table.
 */
package com.fendatra.ecarwash.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.calriRio.base.activity.WebViewActivity;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import fendatra.com.networklibrary.entity.MineBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends MineTestBase {

    @Test
    public void showsTheWorkerAndRoutesEachRow() {
        StubServer.Worker worker = loggedInWorker(PHONE, true);
        worker.nickName = "小王";
        worker.balance = new BigDecimal("12.5");
        worker.serviceLevel = 4.5f;
        MainActivity main = startMain();
        View mine = mineView(main);
        // The phone row is tapped before showMineTab has waited for the config answer, so no
        // service number is loaded yet and the row only toasts.
        click(mine.findViewById(R.id.rl_ser_phone));
        assertEquals("号码为空", lastToast());

        showMineTab(main);
        assertEquals("小王", text(mine, R.id.tv_name));
        // Income stays zero, while the seeded balance of 12.5 is shown with two decimals as
        // ¥12.50.
        assertEquals("¥0.00", text(mine, R.id.tv_income));
        assertEquals("¥12.50", text(mine, R.id.tv_remain));
        assertEquals(4.5f, ((RatingBar) mine.findViewById(R.id.ratingBar)).getRating(), 0f);

        Intent dial = openRow(main, R.id.rl_ser_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        Intent about = openRow(main, R.id.rl_about_us);
        WebViewActivity web = start(WebViewActivity.class, about);
        assertEquals("关于我们", text(web.getWindow().getDecorView(), R.id.tv_center_title));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data
                .contains("上门洗车服务"));

        Intent profile = openRow(main, R.id.rl_go);
        assertEquals(UpdateMaterialActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen receives the loaded worker bean, whose balance is already formatted
        // as "12.50".
        assertEquals("12.50", ((MineBean.ArtificerViewBean) profile.getSerializableExtra("entity")).getBalance());
        assertEquals(InComeTodayActivity.class.getName(), openRow(main, R.id.rl_income).getComponent().getClassName());
        assertEquals(UpdatePswOneActivity.class.getName(), openRow(main, R.id.rl_update_psw).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), openRow(main, R.id.rl_feedback).getComponent().getClassName());
        // The balance row starts nothing, so openRow yields no intent.
        assertNull(openRow(main, R.id.rl_remain));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        loggedInWorker(PHONE, true);
        // The sid is read before logout because logout removes the key, and the sid is still
        // needed to ask the server whether the session ended.
        String sid = Hawk.get("hawk_session_sid");
        MainActivity main = openMineTab();
        click(mineView(main).findViewById(R.id.rl_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出当前账号？", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_content));
        click(dialog.findViewById(R.id.tv_dialog_confirm));

        waitFor("logout", main::isFinishing);
        assertFalse(Hawk.contains("hawk_session_sid"));
        assertNull(server.workerOfSid(sid));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
