/*
 * Robolectric tests of the home tab's order flow for a worker logged in with the flag true, run
 * against the StubServer the base class provides. Before each test every stub order is reset to
 * free with no worker, so state from an earlier test cannot carry over. orderInProgress marks one
 * order as taken by this worker before MainActivity starts, which makes home show its detail page
 * instead of the list. The small helpers wait for a child page, wait for a row count, fetch a
 * laid-out row after draining the main looper, read a TextView's text, and click the confirm
 * button of the latest dialog.
 */
package com.fendatra.ecarwash.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calriRio.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.dialog.nicedialog.TipDialog;
import com.fendatra.ecarwash.stubserver.StubServer;
import com.fendatra.ecarwash.ui.home.orderList.HomeOrderListFragment;
import com.fendatra.ecarwash.ui.order.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import fendatra.com.networklibrary.entity.OrderViewsBean;

import static com.fendatra.ecarwash.ui.home.HomeTabTest.startMain;
import static com.fendatra.ecarwash.ui.home.HomeTabTest.tip;
import static com.fendatra.ecarwash.ui.home.HomeTabTest.waitForPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's nearby orders and the order in progress. */
public class HomeOrdersTest extends AppTestBase {

    /**
     * The worker logged in before each test; its id is the value the stub orders' workerId is
     * compared against.
     */
    private StubServer.Worker worker;

    /**
     * Runs before every test so the list starts full and no order is left in progress, which would
     * otherwise open the detail page instead of the list.
     */
    @Before
    public void freeAllOrders() {
        for (StubServer.Order o : server.orders()) {
            o.status = StubServer.FREE;
            o.workerId = null;
        }
        worker = loggedInWorker(PHONE, true);
    }

    /**
     * Returns the order list's RecyclerView once home shows HomeOrderListFragment and the adapter
     * holds exactly rows items; any other count keeps waiting rather than failing at once.
     */
    private static RecyclerView list(MainActivity main, int rows) {
        RecyclerView list = waitForPage(main, HomeOrderListFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(rows + " orders", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Idles the main looper first so pending layout runs; otherwise
        // findViewHolderForAdapterPosition may find no holder for a row that is not yet bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Asserts the most recent dialog has the given type and is showing, clicks its confirm view,
     * then drains the main looper so the click's follow-up work runs before the caller goes on.
     */
    private static void confirm(Class<? extends Dialog> type, int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        dialog.findViewById(confirmId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home with this order in progress for the worker. */
    private View orderInProgress(String id) {
        // The stub order is changed before MainActivity starts, so the first load already sees it
        // taken; the wait on the customer name covers the detail page filling in after it appears.
        StubServer.Order o = server.order(id);
        o.status = StubServer.IN_PROGRESS;
        o.workerId = worker.id;
        View page = waitForPage(startMain(), HomeOrderDetailFragment.class).getView();
        waitFor("the order's details", () -> text(page, R.id.tv_customer_name).length() > 0);
        return page;
    }

    @Test
    public void grabbingTheNearestOrderShowsItInProgress() {
        MainActivity main = startMain();
        RecyclerView list = list(main, 10);
        List<OrderViewsBean> orders = ((BaseQuickAdapter) list.getAdapter()).getData();
        // The list must arrive sorted by distance, non-decreasing, so index 0 is the nearest
        // order.
        for (int i = 1; i < orders.size(); i++) {
            assertTrue(orders.get(i - 1).getDistance() <= orders.get(i).getDistance());
        }
        OrderViewsBean nearest = orders.get(0);
        StubServer.Order order = server.order(nearest.getOrderId());
        View row = row(list, 0);
        assertEquals("订单编号：" + order.code, text(row, R.id.tv_order_no));
        // One decimal place plus an m suffix: a distance of 12.34 reads 距离12.3m.
        assertEquals(String.format("距离%.1fm", nearest.getDistance()), text(row, R.id.tv_distance));
        // The bonus view is visible only for a nonzero bonus; its text is still checked with two
        // decimals, so a bonus of 5 reads ¥5.00.
        assertEquals(order.additiveBonus.signum() != 0, visible(row.findViewById(R.id.tv_bonus)));
        assertEquals("附加奖金：¥" + order.additiveBonus.setScale(2), text(row, R.id.tv_bonus));

        // Grabbing first asks through a TipDialog; only confirming it sends the request, after
        // which home switches to the detail page.
        row.findViewById(R.id.tv_place_order).performClick();
        confirm(TipDialog.class, R.id.tv_tip_confirm);
        View page = waitForPage(main, HomeOrderDetailFragment.class).getView();
        // The stub server's own record of the order must now be taken by this worker.
        assertEquals(StubServer.IN_PROGRESS, order.status);
        assertEquals(worker.id, order.workerId);
        assertEquals("进行中", tip(main));
        // Polled because the detail page loads its data after it appears.
        waitFor("the order's details", () -> text(page, R.id.tv_order_no).equals("订单编号：" + order.code));
        assertEquals(order.cusName, text(page, R.id.tv_customer_name));
    }

    @Test
    public void theSecondPageBringsTheRest() {
        // Ten rows make the first page; scrolling to the last one loads the next page, which this
        // test expects to bring the count to 12.
        RecyclerView list = list(startMain(), 10);
        list.scrollToPosition(9);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void anOrderAlreadyTakenIsRefused() {
        MainActivity main = startMain();
        RecyclerView list = list(main, 10);
        // The first listed order is taken by another worker on the server after the list loaded,
        // so the app still offers it.
        StubServer.Order order = server.order(((OrderViewsBean) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getOrderId());
        order.status = StubServer.IN_PROGRESS;
        order.workerId = "someone else";

        row(list, 0).findViewById(R.id.tv_place_order).performClick();
        confirm(TipDialog.class, R.id.tv_tip_confirm);
        // The refusal comes as a toast, home stays on the list, and the server's workerId is left
        // unchanged.
        waitFor("the refusal", () -> "手慢了，该订单已被抢".equals(lastToast()));
        waitForPage(main, HomeOrderListFragment.class);
        assertEquals("someone else", order.workerId);
    }

    @Test
    public void completingTheOrderBringsBackTheList() {
        View page = orderInProgress("1001");
        MainActivity main = (MainActivity) page.getContext();
        // These expected strings come from order 1001's fixed fields in the stub; the price has no
        // currency sign while the bonus has one.
        assertEquals("进行中", text(page, R.id.tv_order_status));
        assertEquals("浙A·12345 白色 大众朗逸", text(page, R.id.tv_car_info));
        assertEquals("杭州市西湖区文三路 478 号华星时代广场停车场", text(page, R.id.tv_address));
        assertEquals("30.00", text(page, R.id.tv_price));
        assertEquals("¥5.00", text(page, R.id.tv_additional_bonus));

        // No dialog is confirmed here; the list coming back with 10 rows shows home left the
        // detail page.
        page.findViewById(R.id.tv_completion).performClick();
        list(main, 10);
        assertEquals(StubServer.DONE, server.order("1001").status);
        // The tip returns to the text shown when no order is in progress.
        assertEquals("我要接单", tip(main));
    }

    @Test
    public void theCardOpensTheOrderAndThePhoneCallsTheCustomer() {
        View page = orderInProgress("1002");
        MainActivity main = (MainActivity) page.getContext();
        page.findViewById(R.id.ll_order_item_root).performClick();
        // The card starts OrderDetailActivity with the order id under the extra id.
        Intent detail = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("id"));

        // Drains work left by the card click before the phone click.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.iv_call).performClick();
        // The phone icon first requests CALL_PHONE; the test grants it on the shadow application
        // and feeds the grant back through onRequestPermissionsResult, as the system would, which
        // starts the call.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial string is order 1002's customer phone in the stub.
        assertEquals("tel:13912340002", call.getDataString());
    }

    @Test
    public void theAddressOpensAnInstalledMapAppElseTheMarket() {
        View page = orderInProgress("1003");
        MainActivity main = (MainActivity) page.getContext();
        // Three rounds that build on each other: no map app, then the first package installed,
        // then the second as well. Expectations line up by index: the market page for the second
        // package, a route URI for the first app, and a direction URI once both are installed.
        String[] apps = {null, "com.autonavi.minimap", "com.baidu.BaiduMap"};
        String[] opened = {"market://details?id=com.baidu.BaiduMap", "amapuri://route/plan/", "baidumap://map/direction"};
        for (int i = 0; i < apps.length; i++) {
            if (apps[i] != null) {
                PackageInfo app = new PackageInfo();
                app.packageName = apps[i];
                shadowOf(main.getPackageManager()).installPackage(app);
            }
            shadowOf(Looper.getMainLooper()).idle();
            page.findViewById(R.id.ll_address).performClick();
            // Every round confirms one CommonDialog; with no app installed a second CommonDialog
            // must be confirmed before the market intent starts.
            confirm(CommonDialog.class, R.id.tv_dialog_confirm);
            if (apps[i] == null) {
                confirm(CommonDialog.class, R.id.tv_dialog_confirm);
            }
            Intent map = nextStarted(main);
            // Only the prefix is compared, so anything appended after it is not checked; the
            // actual string is the failure message.
            assertTrue(map.getDataString(), map.getDataString().startsWith(opened[i]));
        }
    }
}
