/*
 * First step of a password change: checks a phone number with an SMS code. "Send code" stores the
 * trimmed phone and asks the presenter to send a code. On success, the send button counts down and
 * stays disabled until the countdown ends. "Next" stores the phone and code for getListParameter
 * and asks the presenter to verify them. On success, it opens UpdatePswTwoActivity with the phone
 * and closes this screen.
 */
package com.fendatra.ecarwash.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.UpdatePswOneContract;
import com.fendatra.ecarwash.mvp.presenter.UpdatePswOnePresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

/**
 * description  修改密码 第一步 验证手机号
 */
public class UpdatePswOneActivity extends BaseMvpActivity<UpdatePswOnePresenter, UpdatePswOneContract.View> implements UpdatePswOneContract.View {

    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_next)
    TextView tvNext;


    /**
     * Set just before each presenter call so getListParameter returns the values that were
     * submitted.
     */
    private String mPhone, mCode;


    @Override
    protected int getViewId() {
        return R.layout.activity_updata_one_psw;
    }


    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("修改密码");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdatePswOnePresenter CreatePresenter() {
        return new UpdatePswOnePresenter();
    }

    @Override
    public void onSuccess(String code, Object data) {

    }


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public ListParameter getListParameter() {
        ListParameter listParameter = new ListParameter();
        // Only phone and code are supplied; the send request reads the same object, where code may
        // still be null.
        listParameter.setPhone(mPhone);
        listParameter.setCode(mCode);
        return listParameter;
    }


    @OnClick({R.id.tv_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next://下一步
                next();
                break;
            case R.id.tv_send_code:
                sendCode();
                break;
        }
    }

    /**
     * 发送手机验证码
     */
    private void sendCode() {
        String phone = etPhoneNum.getText().toString().trim();
        // An empty phone stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        mPhone = phone;
        getPresenter().SendCode();
    }

    /**
     * 手机与验证码的验证
     */
    private void next() {
        // Both fields are read again, so a phone edited after sending the code is the one
        // verified.
        String phone = etPhoneNum.getText().toString().trim();
        String code = etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        mPhone = phone;
        mCode = code;
        getPresenter().verifyCode();

    }

    /**
     * Countdown length in milliseconds, also used as the number shown on the button.
     */
    private long time = 60000;//默认一分钟
    private CountDownTimer downTimer;

    /**
     * 验证码发送成功，开始计时
     *
     * @param code
     * @param baseEntity
     */
    @Override
    public void onSendCodeSuccess(String code, BaseEntity baseEntity) {
        // Every countdown starts from the full minute; the last one ran time down.
        time = 60000;
        downTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long miltime) {
                // The shown value is decremented by this counter, not taken from the tick
                // argument. For example, the first tick turns 60000 into 59000 and shows "59".
                time = time - 1000;
                tvSendCode.setText(time / 1000 + "");
                // The button is disabled on each tick, so it only becomes clickable again in
                // onFinish.
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so another code can be requested.
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * 验证码校验成功 finish
     *
     * @param code
     * @param baseEntity
     */
    @Override
    public void onVerifyCodeSuccess(String code, BaseEntity baseEntity) {
        Bundle bundle = new Bundle();
        // The verified phone is passed to the second step under "phone".
        bundle.putString("phone", mPhone);
        startActivity(bundle, UpdatePswTwoActivity.class);
        // Closing this screen means back from the second step does not return here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks do not touch views after the screen is
        // destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

}
