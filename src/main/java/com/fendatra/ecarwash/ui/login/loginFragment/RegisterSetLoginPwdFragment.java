package com.fendatra.ecarwash.ui.login.loginFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpFragment;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.RegistrationContract;
import com.fendatra.ecarwash.mvp.presenter.RegistrationPresenter;
import com.fendatra.ecarwash.ui.login.LoginActivity;

import fendatra.com.networklibrary.entity.params.RegisterParams;

/**
 * 注册 第二步 设置登录密码: the phone comes from the verified first step. Success
 * (the presenter has stored the session) goes on through LoginActivity.next().
 */
public class RegisterSetLoginPwdFragment extends BaseMvpFragment<RegistrationPresenter, RegistrationContract.View> implements RegistrationContract.View {

    private static final String ARG_PHONE = "phoneNum";

    private String mPhoneNum;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    public RegisterSetLoginPwdFragment() {
        // Required empty public constructor
    }

    /**
     * The SMS code is not kept: registration sends only the phone and the password.
     */
    public static RegisterSetLoginPwdFragment newInstance(String phoneNum, String smsCode) {
        RegisterSetLoginPwdFragment fragment = new RegisterSetLoginPwdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phoneNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPhoneNum = getArguments().getString(ARG_PHONE);
        }
    }

    /**
     * 设置手机号 (the fragment is reused for a later verified phone; the code is not kept).
     */
    public void setPhoneNumAndCode(String phoneNum, String smsCode) {
        mPhoneNum = phoneNum;
        if (tvPhoneNum != null) {
            tvPhoneNum.setText(mPhoneNum);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_register_set_login_pwd;
    }

    @Override
    protected RegistrationPresenter CreatePresenter() {
        return new RegistrationPresenter();
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        tvPhoneNum.setText(mPhoneNum);
    }

    @OnClick(R.id.tv_register)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showToast("请输入密码");
            return;
        }
        // The presenter checks that both entries match.
        getPresenter().registration();
    }

    @Override
    public void lazyLoadData(boolean isFirstLoad) {

    }

    @Override
    public RegisterParams getRegisterParams() {
        RegisterParams registerParams = new RegisterParams();
        registerParams.setPhone(mPhoneNum);
        registerParams.setPwd(etPwd.getText().toString().trim());
        registerParams.setPwdAgain(etPwdAgain.getText().toString().trim());
        return registerParams;
    }

    @Override
    public void onSuccess(String code, Object data) {
        ((LoginActivity) mContext).next();
    }
}
