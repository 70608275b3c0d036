/*
 * Hosts the login-flow fragments in R.id.fragment and switches between them with hide/show
 * transactions. It starts on the login tab, then listens on EventBus for HideShowFragmentEvent.
 * When code 1 is requested, that event carries the phone number and SMS code into the
 * register/set-password fragment. next() ends the flow, opening MainActivity first when the screen
 * was launched with NEXT_TO_MAIN_ACTIVITY. EventBus registration happens in init and is undone in
 * onDestroy.
 */
package com.fendatra.ecarwash.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.calriRio.base.activity.BaseActivity;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.ui.login.loginFragment.LoginTabFragment;
import com.fendatra.ecarwash.ui.login.loginFragment.RegisterSetLoginPwdFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

    public static final int NEXT_TO_RETURN = 0;
    public static final int NEXT_TO_MAIN_ACTIVITY = 1;
    public static final String NEXT_TO_WHERE = "NEXT_TO_WHERE";
    /**
     * onGetBundle overwrites this value. A bundle without the key gives getInt's default of 0,
     * which equals NEXT_TO_RETURN.
     */
    private int mNextToWhere = NEXT_TO_RETURN;

    /**
     * Each fragment is created lazily once and then reused. Both are kept in fields so
     * hideFragment can hide whichever exist.
     */
    private LoginTabFragment mLoginTabFragment;
    private RegisterSetLoginPwdFragment mRegisterSetLoginPwdFragment;
    /**
     * These hold the last phone and code from an event. They go to the register fragment through
     * newInstance on first use and through setPhoneNumAndCode afterwards.
     */
    private String mPhoneNum;
    private String mSmsCode;

    private boolean isEyeOpen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onGetBundle(Bundle b) {
        mNextToWhere = b.getInt(NEXT_TO_WHERE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Index 0 is the login tab, shown before any event can arrive.
        setChoiceItem(0);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void HideShowFragmentEvent(HideShowFragmentEvent event) {
        mPhoneNum = event.getPhoneNum();
        mSmsCode = event.getSmsCode();
        setChoiceItem(event.getShowFragmentCode());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly without calling next(), so MainActivity is not opened on
        // this path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void next() {
        // Without NEXT_TO_MAIN_ACTIVITY the screen simply finishes, returning to whatever started
        // it.
        if (NEXT_TO_MAIN_ACTIVITY == mNextToWhere) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        finish();
    }

    /**
     * 选择Item显示的Fragment
     */
    public void setChoiceItem(int tableIndex) {
        // 开启一个Fragment事务
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有Fragment
        hideFragment(transaction);
        switch (tableIndex) {
            case 0:
                if (mLoginTabFragment == null) {
                    mLoginTabFragment = LoginTabFragment.newInstance("", "");
                    // The fragment is added only on first use; later calls just show it, so its
                    // state is kept.
                    transaction.add(R.id.fragment, mLoginTabFragment);
                } else {
                    // 如果不为空，直接显示
                    transaction.show(mLoginTabFragment);
                }
                break;
            case 1:
                if (mRegisterSetLoginPwdFragment == null) {
                    //如果为空，直接添加
                    mRegisterSetLoginPwdFragment = RegisterSetLoginPwdFragment.newInstance(mPhoneNum, mSmsCode);
                    transaction.add(R.id.fragment, mRegisterSetLoginPwdFragment);
                } else {

                    //设置手机号和验证码
                    mRegisterSetLoginPwdFragment.setPhoneNumAndCode(mPhoneNum, mSmsCode);
                    //如果不为空，直接显示
                    transaction.show(mRegisterSetLoginPwdFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction; it does not run immediately.
        transaction.commit();
    }


    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mLoginTabFragment != null) {
            transaction.hide(mLoginTabFragment);
        }
        if (mRegisterSetLoginPwdFragment != null) {
            transaction.hide(mRegisterSetLoginPwdFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in init, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
