/*
 * Robolectric tests of the verification form reached from home's unverified page: text fields, an
 * SMS code requested from the stub server, two identity photos, and submit. pick writes a
 * zero-filled file of a chosen size to the cache, clicks a photo slot, hands the file back as the
 * picker's result, and waits until Glide's preview load stops running. The first test follows the
 * data to the stub worker and back to home; the second checks when the send-code and submit
 * buttons are enabled.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.request.Request;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.home.orderList.HomeOrderListFragment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.fendatra.ecarwash.ui.home.HomeTabTest.startMain;
import static com.fendatra.ecarwash.ui.home.HomeTabTest.waitForPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending the verification data from the home page's "not verified" page. */
public class VerificationTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a photo slot and answers the picker with a file of that many bytes. */
    private static void pick(Activity activity, int slot, int bytes) throws IOException {
        // The content is all zeros, so only the size varies between picks, which is what the size
        // limit in the second test depends on.
        File file = new File(activity.getCacheDir(), "photo" + slot + "-" + bytes + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // Idles before the click so earlier posted work on the main looper finishes first.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(slot).performClick();
        // The slot's click starts a picker intent; receiveResult answers it with RESULT_OK and the
        // file's URI as data, as a picker would.
        Intent picker = nextStarted(activity);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Glide loads the preview on its own threads: its answer is taken here, not in the next
        // test's set-up, where redrawing this screen finds no application.
        View preview = activity.findViewById(slot == R.id.ll_front_photo ? R.id.iv_front_photo : R.id.iv_back_photo);
        // Done once the preview has no Glide request as its tag, or the request has stopped
        // running, whether it succeeded or failed.
        waitFor("the preview", () -> !(preview.getTag() instanceof Request) || !((Request) preview.getTag()).isRunning());
    }

    /**
     * Fills every text field; phone and code vary by test, while the rest are fixed values
     * accepted by the form.
     */
    private static void fillTexts(Activity activity, String phone, String code) {
        type(activity, R.id.et_submitter_name, "王师傅");
        type(activity, R.id.et_submitter_phone, phone);
        type(activity, R.id.et_sms_code, code);
        type(activity, R.id.et_submitter_address, "杭州市西湖区文三路 100 号");
        type(activity, R.id.et_emergency_contact_name, "王大嫂");
        type(activity, R.id.et_emergency_contact_relations, "夫妻");
        type(activity, R.id.et_emergency_contact_phone, "13900000000");
    }

    @Test
    public void sentDataVerifiesTheWorkerAndHomeThenListsOrders() throws IOException {
        String phone = "13800000201";
        // An unverified worker, so home shows the verification page.
        StubServer.Worker worker = loggedInWorker(phone, false);
        MainActivity main = startMain();
        waitForPage(main, NoPerfectInformationFragment.class).getView()
                .findViewById(R.id.tv_to_submit_information).performClick();
        Intent next = nextStarted(main);
        assertEquals(SubmissionInformationActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is started by hand, because Robolectric records started intents
        // without launching the activity.
        SubmissionInformationActivity form = start(SubmissionInformationActivity.class, next);
        type(form, R.id.et_submitter_phone, phone);
        form.findViewById(R.id.tv_send_code).performClick();
        // The stub keeps the code it sends for each phone; waiting for it and typing it back makes
        // the code match.
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        fillTexts(form, phone, server.smsCode(phone));
        pick(form, R.id.ll_front_photo, 100);
        pick(form, R.id.ll_back_photo, 200);
        assertTrue(form.findViewById(R.id.tv_submission).isEnabled());

        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submission).performClick();
        Intent[] result = new Intent[1];
        // Polls nextStarted and keeps its first non-null answer in the array, until the form
        // starts the result page.
        waitFor("the result page", () -> (result[0] = nextStarted(form)) != null);
        assertEquals(SubmissionResultActivity.class.getName(), result[0].getComponent().getClassName());
        assertTrue(worker.verified);
        assertEquals("夫妻", worker.data.get("relation"));
        // Both photos reach the stub as upload URLs under its base URL, joined by a comma in
        // dataIdentity.
        String[] urls = worker.data.get("dataIdentity").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith(server.baseUrl() + "/upload/"));
        assertTrue(urls[1].startsWith(server.baseUrl() + "/upload/"));

        // The result page's back button starts MainActivity, which now shows the order list
        // because the worker is verified.
        SubmissionResultActivity done = start(SubmissionResultActivity.class, result[0]);
        done.findViewById(R.id.tv_back).performClick();
        Intent home = nextStarted(done);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        waitForPage(start(MainActivity.class, home), HomeOrderListFragment.class);
    }

    @Test
    public void submitIsEnabledOnlyWhenEverythingIsGiven() throws IOException {
        loggedInWorker("13800000202", false);
        SubmissionInformationActivity form = start(SubmissionInformationActivity.class, new Intent());
        assertFalse(form.findViewById(R.id.tv_submission).isEnabled());
        // Send-code stays disabled until the phone is complete; the 10-digit number typed next
        // still leaves it off.
        assertFalse(form.findViewById(R.id.tv_send_code).isEnabled());
        type(form, R.id.et_submitter_phone, "1380000020");
        assertFalse(form.findViewById(R.id.tv_send_code).isEnabled());

        fillTexts(form, "13800000202", "123456");
        assertTrue(form.findViewById(R.id.tv_send_code).isEnabled());
        pick(form, R.id.ll_front_photo, 100);
        // One photo is not enough to enable submit.
        assertFalse(form.findViewById(R.id.tv_submission).isEnabled());
        // 5 * 1024 * 1024 + 1 = 5242881 bytes, one byte over 5 MiB, is refused with a toast and
        // keeps submit disabled.
        pick(form, R.id.ll_back_photo, 5 * 1024 * 1024 + 1);
        assertEquals(form.getString(R.string.the_picture_is_too_big), lastToast());
        assertFalse(form.findViewById(R.id.tv_submission).isEnabled());
        pick(form, R.id.ll_back_photo, 100);
        assertTrue(form.findViewById(R.id.tv_submission).isEnabled());

        // Clearing any single text field disables submit again.
        type(form, R.id.et_emergency_contact_relations, "");
        assertFalse(form.findViewById(R.id.tv_submission).isEnabled());
    }
}
