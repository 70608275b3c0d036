/*
 * Robolectric tests of LoginActivity's login and registration against the stub server. startLogin
 * opens it with the extra that sends it on to MainActivity. assertWentOnToMain waits for login to
 * finish, checks that main was started, and checks that the sid stored in Hawk is a live stub
 * session for the expected phone. The tests also check that only the Md5.makeMd5Sum value of the
 * password is stored, and the toasts for empty fields, a wrong password and mismatched passwords.
 */
package com.fendatra.ecarwash.ui.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.login.loginFragment.RegisterSetLoginPwdFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /** Login as the launch and the guide open it: going on to main. */
    private static LoginActivity startLogin() {
        Intent intent = new Intent().putExtra(LoginActivity.NEXT_TO_WHERE, LoginActivity.NEXT_TO_MAIN_ACTIVITY);
        return start(LoginActivity.class, intent);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static void assertWentOnToMain(LoginActivity login, String phone) {
        // Finishing is taken as the sign that login went on; only then is the started intent read.
        waitFor("login to go on", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // Looks the stored sid up on the stub; null means the app kept a sid the server does not
        // know.
        StubServer.Worker worker = server.workerOfSid(Hawk.get("hawk_session_sid"));
        assertNotNull("the stored sid is a live session", worker);
        assertEquals(phone, worker.phone);
    }

    @Test
    public void loginStoresTheSessionAndGoesOnToMain() {
        // The stub holds the hashed password, so login matches only if the app hashes the typed
        // password the same way.
        server.addWorker(PHONE, Md5.makeMd5Sum(PASSWORD), true);
        LoginActivity login = startLogin();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phone_num, PHONE);
        type(root, R.id.et_pwd, PASSWORD);
        click(root, R.id.tv_login);
        assertWentOnToMain(login, PHONE);
        assertEquals(PHONE, Hawk.get("hawk_phone"));
        assertEquals("only the hash is stored", Md5.makeMd5Sum(PASSWORD), Hawk.get("hawk_password"));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheWorkerOnLogin() {
        server.addWorker(PHONE, Md5.makeMd5Sum(PASSWORD), true);
        LoginActivity login = startLogin();
        View root = login.getWindow().getDecorView();
        // The empty phone is checked before the password, so the first click shows the phone
        // prompt.
        click(root, R.id.tv_login);
        assertEquals("请输入手机号", lastToast());
        type(root, R.id.et_phone_num, PHONE);
        click(root, R.id.tv_login);
        assertEquals("请输入密码", lastToast());

        // A wrong password is refused by the server: no sid is stored and login stays open.
        type(root, R.id.et_pwd, "654321");
        click(root, R.id.tv_login);
        waitFor("the server's answer", () -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("hawk_session_sid"));
    }

    @Test
    public void registrationVerifiesTheCodeSetsThePasswordAndLogsIn() {
        String phone = "13800000002";
        LoginActivity login = startLogin();
        View root = login.getWindow().getDecorView();
        // The register tab shows the registration form inside the same activity.
        click(root, R.id.tv_register_tab);
        assertTrue(visible(root.findViewById(R.id.ll_register)));
        type(root, R.id.et_register_phone, phone);
        click(root, R.id.tv_send_code);
        waitFor("the code to be sent", () -> "验证码已发送！".equals(lastToast()));
        // The code the stub generated for this phone is typed back, so verification passes.
        type(root, R.id.et_sms_code, server.smsCode(phone));
        click(root, R.id.tv_next);
        // The password step is a fragment; the wait ends once it exists and is visible, and the
        // registration form is then hidden.
        waitFor("the password page", () -> passwordPage(login) != null && passwordPage(login).isVisible());
        assertFalse(root.findViewById(R.id.ll_register).isShown());

        View page = passwordPage(login).getView();
        assertEquals(phone, ((TextView) page.findViewById(R.id.tv_phone_num)).getText().toString());
        type(page, R.id.et_pwd, PASSWORD);
        // Mismatched passwords are caught locally; the toast is checked right after the click with
        // no wait.
        type(page, R.id.et_pwd_again, "654321");
        click(page, R.id.tv_register);
        assertEquals("两次输入密码不一致", lastToast());

        type(page, R.id.et_pwd_again, PASSWORD);
        click(page, R.id.tv_register);
        assertWentOnToMain(login, phone);
        // Registration sets the stub worker's password to the hash, the same value kept in Hawk.
        assertEquals(Md5.makeMd5Sum(PASSWORD), server.worker(phone).password);
        assertEquals("only the hash is stored", Md5.makeMd5Sum(PASSWORD), Hawk.get("hawk_password"));
    }

    /**
     * Returns the first RegisterSetLoginPwdFragment among the activity's fragments, or null before
     * it has been added.
     */
    private static RegisterSetLoginPwdFragment passwordPage(LoginActivity login) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RegisterSetLoginPwdFragment) {
                return (RegisterSetLoginPwdFragment) fragment;
            }
        }
        return null;
    }
}
