/*
 * Walks the password change from the mine tab: the SMS code step with its 60-second resend
 * countdown, the new-password step with its empty and mismatch checks, and then a fresh login that
 * must accept the new password. The stub server supplies the SMS code and stores the password, so
 * the server side is checked directly.
 */
package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordTest extends MineTestBase {

    @Test
    public void aVerifiedPhoneSetsTheNewPasswordThatLoginThenTakes() {
        StubServer.Worker worker = loggedInWorker(PHONE, true);
        UpdatePswOneActivity one = start(UpdatePswOneActivity.class, openRow(openMineTab(), R.id.rl_update_psw));
        View root = one.getWindow().getDecorView();
        View send = root.findViewById(R.id.tv_send_code);
        click(send);
        assertEquals("请输入手机号", lastToast());
        type(root, R.id.et_phone_num, PHONE);
        click(send);
        // Once the code request goes out, the button is disabled and its label becomes the seconds
        // left.
        waitFor("the countdown", () -> !send.isEnabled());
        assertEquals("59", text(root, R.id.tv_send_code));
        // Advancing the main looper past the 60 seconds ends the countdown and restores the button
        // and its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", text(root, R.id.tv_send_code));
        click(send);
        // A second request restarts the countdown from 59 rather than resuming it.
        waitFor("a second full countdown", () -> "59".equals(text(root, R.id.tv_send_code)));

        click(root.findViewById(R.id.tv_next));
        assertEquals("请输入验证码", lastToast());
        // Reads the code the stub server issued for this phone, so the verification succeeds.
        type(root, R.id.et_sms_code, server.smsCode(PHONE));
        click(root.findViewById(R.id.tv_next));
        waitFor("the verified code", one::isFinishing);
        Intent next = nextStarted(one);
        assertEquals(UpdatePswTwoActivity.class.getName(), next.getComponent().getClassName());

        UpdatePswTwoActivity two = start(UpdatePswTwoActivity.class, next);
        View twoRoot = two.getWindow().getDecorView();
        click(twoRoot.findViewById(R.id.tv_confirm));
        assertEquals("请输入新密码", lastToast());
        type(twoRoot, R.id.et_new_psw, "654321");
        type(twoRoot, R.id.et_new_psw_again, "654320");
        click(twoRoot.findViewById(R.id.tv_confirm));
        assertEquals("两次输入密码不一致", lastToast());
        type(twoRoot, R.id.et_new_psw_again, "654321");
        click(twoRoot.findViewById(R.id.tv_confirm));
        waitFor("the new password", two::isFinishing);
        // The server's record holds the MD5 digest of the typed password, not the text itself.
        assertEquals(Md5.makeMd5Sum("654321"), worker.password);

        // Clears the stored session so the login screen starts without one, and the session key
        // checked below can only come from this login.
        Hawk.deleteAll();
        LoginActivity login = start(LoginActivity.class,
                new Intent().putExtra(LoginActivity.NEXT_TO_WHERE, LoginActivity.NEXT_TO_MAIN_ACTIVITY));
        View loginRoot = login.getWindow().getDecorView();
        type(loginRoot, R.id.et_phone_num, PHONE);
        type(loginRoot, R.id.et_pwd, "654321");
        click(loginRoot.findViewById(R.id.tv_login));
        waitFor("the login", () -> Hawk.contains("hawk_session_sid"));
        // The new session must belong to the same worker object whose password changed.
        assertSame(worker, server.workerOfSid(Hawk.get("hawk_session_sid")));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
