package com.fendatra.ecarwash.ui.login.loginFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpFragment;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.mvp.contract.LoginContract;
import com.fendatra.ecarwash.mvp.contract.RegistrationContract;
import com.fendatra.ecarwash.mvp.presenter.LoginPresenter;
import com.fendatra.ecarwash.mvp.presenter.RegistrationPresenter;
import com.fendatra.ecarwash.ui.login.LoginActivity;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.entity.params.RegisterParams;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录/注册 tabs. The login tab logs in on LoginPresenter and goes on through
 * LoginActivity.next(); the register tab sends and verifies the SMS code on a second presenter
 * (RegistrationPresenter) and then asks LoginActivity for the set-password page (code 1).
 */
public class LoginTabFragment extends BaseMvpFragment<LoginPresenter, LoginContract.View> implements LoginContract.View, RegistrationContract.View {

    @BindView(R.id.tv_login_tab)
    TextView tvLoginTab;
    @BindView(R.id.tv_register_tab)
    TextView tvRegisterTab;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;

    /**
     * Drives the register tab; attached to this fragment in initMVP and detached with the view.
     */
    private RegistrationPresenter mRegistrationPresenter;
    private RegisterParams mRegisterParams = new RegisterParams();

    public LoginTabFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are not used by this page.
     */
    public static LoginTabFragment newInstance(String param1, String param2) {
        return new LoginTabFragment();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_login_tab;
    }

    @Override
    protected LoginPresenter CreatePresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        showTab(true);

        mRegistrationPresenter = new RegistrationPresenter();
        mRegistrationPresenter.attachView(this);
    }

    @Override
    public void lazyLoadData(boolean isFirstLoad) {

    }

    @OnClick({R.id.tv_login_tab, R.id.tv_register_tab, R.id.tv_login, R.id.tv_send_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_tab:
                showTab(true);
                break;
            case R.id.tv_register_tab:
                showTab(false);
                break;
            case R.id.tv_login://登录
                getPresenter().login();
                break;
            case R.id.tv_send_code://发送验证码
                mRegistrationPresenter.sendSmsCode();
                break;
            case R.id.tv_next://校验验证码
                mRegistrationPresenter.verificationSmsCode();
                break;
        }
    }

    /**
     * Shows the login tab (true) or the register tab (false).
     */
    private void showTab(boolean isLogin) {
        llLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        llRegister.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        tvLoginTab.setSelected(isLogin);
        tvRegisterTab.setSelected(!isLogin);
    }

    @Override
    public String getPhoneNum() {
        return etPhoneNum.getText().toString().trim();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public RegisterParams getRegisterParams() {
        mRegisterParams.setPhone(etRegisterPhone.getText().toString().trim());
        mRegisterParams.setSmsCode(etSmsCode.getText().toString().trim());
        return mRegisterParams;
    }

    /**
     * Login success carries the UserInfoRootBean (the presenter has stored the session);
     * verification success carries no such bean.
     */
    @Override
    public void onSuccess(String code, Object data) {
        if (data instanceof UserInfoRootBean) {
            ((LoginActivity) mContext).next();
        } else {
            HideShowFragmentEvent event = new HideShowFragmentEvent();
            event.setShowFragmentCode(1);
            event.setPhoneNum(mRegisterParams.getPhone());
            event.setSmsCode(mRegisterParams.getSmsCode());
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRegistrationPresenter != null) {
            mRegistrationPresenter.detachView();
        }
    }
}
