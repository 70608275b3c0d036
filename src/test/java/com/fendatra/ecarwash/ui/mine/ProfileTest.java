/*
 * Exercises the profile screen opened from the mine tab's profile row: head photo upload, nick
 * name, the gender and age pops, and the city picker. Every test starts from the screen set up in
 * openProfile. Results of screens the profile launches are handed back with receiveResult; the
 * test then waits for the label and checks the stub server's worker record.
 */
package com.fendatra.ecarwash.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.selectaddresslibrary.address.ProvinceActivity;
import fendatra.com.selectaddresslibrary.address.ProvinceFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends MineTestBase {

    /**
     * The stub server's record for the logged-in worker, which the profile edits write to.
     */
    private StubServer.Worker worker;
    private UpdateMaterialActivity profile;
    private View root;

    @Before
    public void openProfile() {
        worker = loggedInWorker(PHONE, true);
        profile = start(UpdateMaterialActivity.class, openRow(openMineTab(), R.id.rl_go));
        root = profile.getWindow().getDecorView();
        // The stub's default nick name shows that the profile loaded before any test acts.
        assertEquals("技师0001", text(root, R.id.tv_nick_name));
    }

    @Test
    public void headPhotoIsPickedUploadedAndSaved() throws Exception {
        pickHeadPhoto("head.png", new byte[]{1, 2, 3, 4});
        // Waiting for userInfo in Hawk marks the end of the upload-and-save chain, so the URL read
        // next is the new one.
        waitFor("the saved head photo", () -> Hawk.contains("userInfo"));
        String url = Hawk.<MineBean.ArtificerViewBean>get("userInfo").getHeadPhoto();
        // The stored URL points into the stub server's upload path and keeps the picked file's
        // extension.
        assertTrue(url, url.startsWith(server.baseUrl() + "/upload/") && url.endsWith(".png"));
        assertEquals(url, worker.headPhoto);
    }

    @Test
    public void aFailedHeadPhotoUploadIsShownAndClosesTheLoadingDialog() throws Exception {
        // An empty file makes reading the picture fail, so a failure toast appears instead of an
        // upload.
        pickHeadPhoto("empty.png", new byte[0]);
        waitFor("the failure", () -> "图片读取失败".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The worker's head photo stays at the stub's empty default.
        assertEquals("", worker.headPhoto);
    }

    @Test
    public void nickNameIsSavedAndAnEmptyOneRefused() {
        click(root.findViewById(R.id.rl_nick_name));
        Intent request = nextStarted(profile);
        UpdateNickNameActivity nick = start(UpdateNickNameActivity.class, request);
        View nickRoot = nick.getWindow().getDecorView();
        assertEquals("技师0001", text(nickRoot, R.id.et_nick_name));
        type(nickRoot, R.id.et_nick_name, "  ");
        click(nickRoot.findViewById(R.id.tv_right_title));
        assertEquals("请输入昵称", lastToast());
        type(nickRoot, R.id.et_nick_name, "小李");
        click(nickRoot.findViewById(R.id.tv_right_title));
        assertTrue(nick.isFinishing());

        // Hands the nick name screen's result back to the profile by hand, since each screen here
        // is started on its own.
        shadowOf(profile).receiveResult(request, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        waitFor("the new nick name", () -> "小李".equals(text(root, R.id.tv_nick_name)));
        assertEquals("小李", worker.nickName);
    }

    @Test
    public void genderAndAgeAreChosenFromThePop() {
        click(root.findViewById(R.id.rl_sex));
        clickItem(popList(), "女");
        waitFor("the gender", () -> "女".equals(text(root, R.id.tv_sex)));
        // Choosing "女" is saved as gender code "2".
        assertEquals("2", worker.gender);

        click(root.findViewById(R.id.rl_age));
        clickItem(popList(), "30");
        waitFor("the age", () -> "30".equals(text(root, R.id.tv_age)));
        assertEquals("30", worker.artAge);
    }

    @Test
    public void cityComesBackFromThePicker() {
        click(root.findViewById(R.id.rl_city));
        Intent request = nextStarted(profile);
        // The request asks the picker for a city level, not another level.
        assertEquals(ProvinceFragment.GET_CITY, request.getIntExtra(ProvinceFragment.GET_WHAT, 0));
        ProvinceActivity picker = start(ProvinceActivity.class, request);
        // The picker shows provinces first, then that province's cities in a new fragment.
        clickItem(waitForList(picker, "浙江省"), "浙江省");
        clickItem(waitForList(picker, "杭州市"), "杭州市");
        assertTrue(picker.isFinishing());

        shadowOf(profile).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the city", () -> "杭州市".equals(text(root, R.id.tv_city)));
        // The city is saved by its code, 330100 for the chosen city.
        assertEquals("330100", worker.cityId);
    }

    /** Picks a picture file with these bytes from the album through the header's dialog. */
    private void pickHeadPhoto(String name, byte[] bytes) throws Exception {
        click(root.findViewById(R.id.rl_header));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_album));
        Intent picker = nextStarted(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picture goes in the app's cache directory so the profile can read it through a file
        // URI.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(picture.toPath(), bytes);
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * The gender and age choices open as a popup window; the newest one is taken and must be
     * showing.
     */
    private static RecyclerView popList() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(R.id.recyclerView);
    }

    /** The list of the picker's top fragment, once it holds the row. */
    private static RecyclerView waitForList(ProvinceActivity picker, String row) {
        List<Fragment> fragments = picker.getSupportFragmentManager().getFragments();
        // The last fragment added is the one on top, the level just opened.
        RecyclerView list = fragments.get(fragments.size() - 1).getView().findViewById(R.id.recyclerView);
        // Rows load asynchronously, so the list is returned only once its adapter has items.
        waitFor(row, () -> list.getAdapter().getItemCount() > 0);
        return list;
    }
}
