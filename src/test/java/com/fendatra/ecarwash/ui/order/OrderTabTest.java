/*
 * Checks the orders tab of MainActivity: the four status lists, their paging, and the actions on a
 * row. Before each test, every stub order is freed so only orders handed out by give appear, and
 * lists sort by grab time, latest first. openTab starts MainActivity once, switches to the orders
 * page and selects a status tab. Rows are read after idling the main looper, so their view holders
 * are laid out.
 */
package com.fendatra.ecarwash.ui.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab of MainActivity: its four lists and the actions on a row. */
public class OrderTabTest extends AppTestBase {

    private StubServer.Worker worker;
    /**
     * Started on the first openTab call and reused for later tabs in the same test.
     */
    private MainActivity main;

    @Before
    public void freeAllOrders() {
        // Frees every order so only those given below show in the worker's lists.
        for (StubServer.Order o : server.orders()) {
            o.status = StubServer.FREE;
            o.workerId = null;
        }
        worker = loggedInWorker(PHONE, true);
    }

    /** Gives the worker the order; a later grab lists first. */
    private void give(String id, String status, long grabTime) {
        StubServer.Order o = server.order(id);
        o.status = status;
        o.workerId = worker.id;
        o.grabTime = grabTime;
    }

    private RecyclerView openTab(int index) {
        if (main == null) {
            main = start(MainActivity.class, new Intent());
            main.findViewById(R.id.rb_two).performClick();
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 1 of the main pager is the orders tab.
        OrderTabFragment orders = (OrderTabFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        // The same tag form finds the status page at this index inside the orders tab's own pager.
        OrderListFragment page = (OrderListFragment) orders.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + index);
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        // Lets pending layout finish so the view holder for the position exists.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void confirm(int confirmId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(confirmId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theFourTabsListTheWorkersOrdersByStatusTenAPage() {
        // Gives twelve orders: one in progress, one cancelled and ten done (1002 plus 1004 to
        // 1012).
        give("1001", StubServer.IN_PROGRESS, 300);   // bonus 5
        give("1002", StubServer.DONE, 200);          // bonus 0
        give("1003", StubServer.CANCELLED, 100);
        for (int i = 4; i <= 12; i++) {
            give(String.valueOf(1000 + i), StubServer.DONE, i);
        }
        RecyclerView all = openTab(0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        String[] titles = {"全部", "进行中", "已完成", "已取消"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The first page holds ten of the twelve; scrolling to its last row loads the remaining
        // two.
        waitFor("all orders", () -> all.getAdapter().getItemCount() == 10);
        all.scrollToPosition(9);
        waitFor("the second page", () -> all.getAdapter().getItemCount() == 12);

        RecyclerView inProgress = openTab(1);
        waitFor("orders in progress", () -> inProgress.getAdapter().getItemCount() == 1);
        View row = row(inProgress, 0);
        assertEquals("进行中", text(row, R.id.tv_order_status));
        // Order 1001 is the only one in progress.
        assertEquals("张先生", text(row, R.id.tv_customer_name));
        assertTrue(visible(row.findViewById(R.id.rl_bottom)));
        assertTrue(visible(row.findViewById(R.id.ll_additional_bonus)));
        // Its bonus of 5 shows, along with the action bar an open order has.
        assertEquals("¥5.00", text(row, R.id.tv_additional_bonus));

        RecyclerView completed = openTab(2);
        // Exactly ten done orders, one full page.
        waitFor("completed orders", () -> completed.getAdapter().getItemCount() == 10);
        row = row(completed, 0);
        assertEquals("已完成", text(row, R.id.tv_order_status));
        // Order 1002 lists first because its grab time of 200 is later than 4 to 12.
        assertEquals("李女士", text(row, R.id.tv_customer_name));
        assertFalse(visible(row.findViewById(R.id.rl_bottom)));
        // A done order with no bonus hides both the action bar and the bonus line.
        assertFalse(visible(row.findViewById(R.id.ll_additional_bonus)));

        RecyclerView cancelled = openTab(3);
        waitFor("cancelled orders", () -> cancelled.getAdapter().getItemCount() == 1);
        row = row(cancelled, 0);
        assertEquals("已取消", text(row, R.id.tv_order_status));
        assertFalse(visible(row.findViewById(R.id.rl_bottom)));
    }

    @Test
    public void aRowOpensItsDetailCallsTheCustomerAndNavigatesInAMapApp() {
        give("1001", StubServer.IN_PROGRESS, 1);
        RecyclerView all = openTab(0);
        waitFor("the order", () -> all.getAdapter().getItemCount() == 1);
        View row = row(all, 0);

        row.performClick();
        Intent detail = nextStarted(main);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("id"));

        // Calling needs the permission, which is granted here by hand and delivered straight to
        // the activity; the row then starts a direct call, not a dial.
        row.findViewById(R.id.iv_call).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340001", call.getDataString());

        // With Baidu Maps installed, one confirm is enough, unlike the detail screen with no map
        // app.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(main.getPackageManager()).installPackage(baiduMap);
        row.findViewById(R.id.ll_address).performClick();
        confirm(R.id.tv_dialog_confirm);
        Intent map = nextStarted(main);
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        // The destination parameter carries the order's coordinates and its address name.
        assertEquals("latlng:30.2782,120.1316|name:" + server.order("1001").addressName,
                map.getData().getQueryParameter("destination"));
    }

    @Test
    public void finishingAnOrderAsksThenReloadsTheListFromItsFirstPage() {
        // Order 1001 has grab time 100, later than 2 to 12, so it is the first row; with eleven
        // done orders the list holds twelve.
        give("1001", StubServer.IN_PROGRESS, 100);
        for (int i = 2; i <= 12; i++) {
            give(String.valueOf(1000 + i), StubServer.DONE, i);
        }
        RecyclerView all = openTab(0);
        waitFor("the first page", () -> all.getAdapter().getItemCount() == 10);
        all.scrollToPosition(9);
        waitFor("the second page", () -> all.getAdapter().getItemCount() == 12);
        // Scrolls back to the top so the first row's holder exists for the click.
        all.scrollToPosition(0);

        row(all, 0).findViewById(R.id.tv_completion).performClick();
        // The finish button opens a tip dialog whose confirm label is checked before confirming.
        assertEquals("完成服务", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm)).getText().toString());
        confirm(R.id.tv_tip_confirm);
        waitFor("the reloaded list", () -> "已完成".equals(text(row(all, 0), R.id.tv_order_status)));
        assertEquals(StubServer.DONE, server.order("1001").status);
        assertFalse(visible(row(all, 0).findViewById(R.id.rl_bottom)));
        // After the reload the list holds only the first page's ten rows, not the twelve loaded
        // before.
        assertEquals(10, all.getAdapter().getItemCount());
    }
}
