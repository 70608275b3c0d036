/*
 * Opens the order detail screen for an order the stub server assigns to the logged-in worker. It
 * checks the shown fields, finishing the order, calling the customer, the map prompts when no map
 * app is installed, and the two failure views. Setup marks order 1005 as in progress for this
 * worker. Each test opens the screen with the order id as an extra and waits for the number to
 * fill before asserting.
 */
package com.fendatra.ecarwash.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fendatra.ecarwash.App;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;

import fendatra.com.networklibrary.network.AppApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OrderDetailActivity on an order of the logged-in worker. */
public class OrderDetailActivityTest extends AppTestBase {

    private StubServer.Worker worker;

    @Before
    public void giveTheWorkerAnOrder() {
        worker = loggedInWorker(PHONE, true);
        StubServer.Order o = server.order("1005");   // 陈先生, 128 with a 20 coupon, bonus 15
        o.status = StubServer.IN_PROGRESS;
        o.workerId = worker.id;
    }

    /**
     * The screen reads the order id from the "id" extra.
     */
    private static OrderDetailActivity open(String id) {
        return start(OrderDetailActivity.class, new Intent().putExtra("id", id));
    }

    /**
     * After the click, idling the main looper lets the click's work and any dialog it opens run
     * before the caller goes on.
     */
    private static void confirm(int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(confirmId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheOrderAndFinishesIt() {
        OrderDetailActivity detail = open("1005");
        // The order number is filled only once the detail has loaded.
        waitFor("the order", () -> detail.tvOrderNumDetail.length() > 0);
        StubServer.Order o = server.order("1005");
        assertEquals("进行中", detail.tvOrderDetailOrderStatus.getText().toString());
        assertEquals("订单编号：" + o.code, detail.tvOrderNo.getText().toString());
        assertEquals(o.code, detail.tvOrderNumDetail.getText().toString());
        assertEquals("陈先生", detail.tvCustomerName.getText().toString());
        assertEquals(o.carInformation, detail.tvCarInfo.getText().toString());
        assertEquals("打蜡护理", detail.tvType.getText().toString());
        assertEquals(o.addressName, detail.tvAddress.getText().toString());
        assertEquals("上午十点前完成", detail.tvRemarks.getText().toString());
        // The header time and the create time show the same value.
        assertEquals(detail.tvTime.getText().toString(), detail.tvOrderCreateTime.getText().toString());
        assertEquals("128.00", detail.tvPrice.getText().toString());
        assertEquals("¥15.00", detail.tvOrderDetailAdditionalBonus.getText().toString());
        assertEquals("微信支付", detail.tvOrderPayWay.getText().toString());
        assertEquals("-¥20.00", detail.tvOrderCoupon.getText().toString());
        // The paid 108.00 is the price of 128 less the 20 coupon; the 15 bonus is shown apart and
        // not added.
        assertEquals("¥108.00", detail.tvOrderPayPrice.getText().toString());
        assertEquals("陈先生  13912340005", detail.tvCustomerNameAndPhone.getText().toString());
        // For an order in progress, the finish bar shows and the other bottom bar stays hidden.
        assertTrue(visible(detail.llOrderDetailBottom));
        assertFalse(visible(detail.rlBottom));

        detail.tvOrderDetailCompletion.performClick();
        // The finish button asks first; confirming sends the finish to the server.
        confirm(R.id.tv_tip_confirm);
        waitFor("the finished order", () -> "已完成".equals(detail.tvOrderDetailOrderStatus.getText().toString()));
        assertEquals(StubServer.DONE, o.status);
        assertFalse(visible(detail.llOrderDetailBottom));
    }

    @Test
    public void callsTheCustomerAndOffersAMapAppFromTheMarket() {
        OrderDetailActivity detail = open("1005");
        waitFor("the order", () -> detail.tvOrderNumDetail.length() > 0);

        detail.ivOrderDetailCall.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(detail).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered directly, as if the user allowed the call.
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13912340005", nextStarted(detail).getDataString());

        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes one click per frame
        // No map app on this device: the second question offers Baidu Maps in the market.
        detail.llAddress.performClick();
        // The first confirm answers the navigation question; with no map app installed, a second
        // dialog offers the market, and its confirm opens the market page.
        confirm(R.id.tv_dialog_confirm);
        confirm(R.id.tv_dialog_confirm);
        assertEquals("market://details?id=com.baidu.BaiduMap", nextStarted(detail).getDataString());
    }

    @Test
    public void aFailedLoadShowsTheBusyViewAndNoNetworkItsOwnView() {
        // The stub refuses an order owned by another worker.
        server.order("1006").workerId = "someone else";
        server.order("1006").status = StubServer.IN_PROGRESS;
        OrderDetailActivity refused = open("1006");
        waitFor("the refusal", () -> visible(refused.viewTheServerIsBusy));
        assertEquals("无权查看该订单", lastToast());
        // The loading view is hidden once the refusal arrives.
        assertFalse(visible(refused.findViewById(R.id.view_loading)));

        String host = System.getProperty(App.API_HOST);
        // Nothing listens on port 1 of loopback, so requests fail at the network level.
        System.setProperty(App.API_HOST, "http://127.0.0.1:1");
        // The API client is rebuilt so it picks up the new host.
        AppApi.resetApi();
        try {
            OrderDetailActivity offline = open("1005");
            waitFor("the network failure", () -> visible(offline.findViewById(R.id.view_network_fail)));
            assertFalse(visible(offline.viewTheServerIsBusy));
        } finally {
            // Restores the host so later tests reach the stub server again.
            System.setProperty(App.API_HOST, host);
        }
    }
}
