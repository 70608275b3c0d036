/*
 * Shows three fragments (HomeFragment, OrderTabFragment, MineFragment) in a view pager that a
 * radio-button bottom menu switches between. init builds the fragment list, adapter and first
 * selection, then registers with EventBus; onDestroy unregisters. Login-expiry events open
 * LoginActivity. The back key needs a second press within two seconds to finish every activity
 * held by ActivityContainer.
 */
package com.fendatra.ecarwash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.base.activity.BaseActivity;
import com.calriRio.mvp.base.NoLoginBean;
import com.calriRio.utils.ActivityContainer;
import com.calriRio.utils.ToastUtil;
import com.calriRio.widget.CustomerViewPager;
import com.fendatra.ecarwash.entity.event.MessageEventEntity;
import com.fendatra.ecarwash.ui.home.HomeFragment;
import com.fendatra.ecarwash.ui.login.LoginActivity;
import com.fendatra.ecarwash.ui.mine.MineFragment;
import com.fendatra.ecarwash.ui.order.OrderTabFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    private ArrayList<Fragment> fragmentsList;
    private FragmentPagerAdapter adapter;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    /**
     * Page indices into the pager; they match the order in which init adds fragments to
     * fragmentsList (0, 1, 2).
     */
    private final int HOME_FRAGMENT = 0;
    private final int ORDER_FRAGMENT = 1;
    private final static int MINE_FRAGMENT = 2;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;
    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies each fragment's own visibility hint so that any logic a fragment runs in
        // setUserVisibleHint runs again on resume; the null check skips this before init has built
        // the list.
        if (fragmentsList != null)
            for (Fragment fragment : fragmentsList) {
                fragment.setUserVisibleHint(fragment.getUserVisibleHint());
            }
    }

    @Override
    protected boolean setNormalTitleHeight() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order of these adds sets each page's index and must stay in step with HOME_FRAGMENT,
        // ORDER_FRAGMENT and MINE_FRAGMENT.
        fragmentsList = new ArrayList<>();
        fragmentsList.add(HomeFragment.newInstance("", ""));
        fragmentsList.add(OrderTabFragment.newInstance("", ""));
        fragmentsList.add(MineFragment.newInstance("", ""));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Hands back the instances already built, so each page is always the same fragment object
        // rather than a new one.
        adapter = new FragmentPagerAdapter(fragmentManager) {

            @Override
            public int getCount() {
                return fragmentsList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentsList.get(position);
            }
        };
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages attached when the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(fragmentsList.size());
        // Checks the first button so the menu matches page 0, which the pager shows first.
        rgMenu.check(R.id.rb_one);
        // Needed for the @Subscribe methods below to receive events; it is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.rb_one, R.id.rb_two, R.id.rb_three,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_one:
                // Passing false switches pages without the scroll animation.
                viewpager.setCurrentItem(HOME_FRAGMENT, false);
                break;
            case R.id.rb_two:
                viewpager.setCurrentItem(ORDER_FRAGMENT, false);
                break;
            case R.id.rb_three:
                viewpager.setCurrentItem(MINE_FRAGMENT, false);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    /**
     * Shows a "not yet open" toast and sends both the menu and the pager back to the home page.
     */
    public void inDevelopment() {
        showImgTextToast("该模块暂未开放，敬请期待", R.mipmap.ic_launcher);
        rgMenu.check(R.id.rb_one);
        viewpager.setCurrentItem(HOME_FRAGMENT, false);
    }

    /**
     * With no thread mode set, this runs on the posting thread; it opens the login screen but
     * leaves this activity open.
     */
    @Subscribe
    public void NoLogin(NoLoginBean noLoginBean) {
        showToast("登录信息已过期，请重新登录！");
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEventEntity entity) {
        // Only the "re_login" message acts; it clears activities above any existing login screen
        // and finishes this one.
        if ("re_login".equals(entity.getMessage())) {
            showToast("未登录，请重新登录");
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MainActivity.this.startActivity(intent);
            MainActivity.this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // The back key goes to exit() instead of super, so the default back handling never
            // finishes this activity by itself.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: with exitTime 0, a press at t=10000 shows the hint and sets exitTime=10000; a
        // press at 11500 (gap 1500) finishes all activities; a press at 12500 instead (gap 2500)
        // shows the hint again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showShort(this, "再按一次退出" + getString(R.string.app_name));
            exitTime = System.currentTimeMillis();
        } else {
            ActivityContainer.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
