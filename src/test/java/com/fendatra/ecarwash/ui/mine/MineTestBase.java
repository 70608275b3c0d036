package com.fendatra.ecarwash.ui.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendatra.ecarwash.AppTestBase;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.orhanobut.hawk.Hawk;

/** The mine tab of a logged-in worker, and the screens its rows open. */
abstract class MineTestBase extends AppTestBase {

    /** MainActivity on the mine tab, once artificers/get and glConfigs have answered. */
    protected static MainActivity openMineTab() {
        return showMineTab(startMain());
    }

    /** MainActivity with the location the splash stores (the home tab's order list asks with it). */
    protected static MainActivity startMain() {
        Hawk.put("LATITUDE", 30.27);
        Hawk.put("LONGITUDE", 120.15);
        return start(MainActivity.class, new Intent());
    }

    protected static MainActivity showMineTab(MainActivity main) {
        click(main.findViewById(R.id.rb_three));
        View mine = mineView(main);
        waitFor("the mine tab", () -> text(mine, R.id.tv_name).length() > 0
                && text(mine, R.id.tv_ser_phone).length() > 0);
        return main;
    }

    protected static View mineView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The intent the mine tab's row starts. */
    protected static Intent openRow(MainActivity main, int rowId) {
        click(mineView(main).findViewById(rowId));
        return nextStarted(main);
    }

    /** Clicks the row of the list that shows text, scrolling it into a laid-out 720x1280 list. */
    protected static void clickItem(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 720, 1280);
            }
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString())) {
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
