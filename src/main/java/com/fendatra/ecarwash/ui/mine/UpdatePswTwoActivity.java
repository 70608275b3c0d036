/*
 * Second step of changing the password: it reads the phone from the extras and checks that the two
 * new-password entries are non-empty and equal. It then hashes the password and asks the presenter
 * to update it. The presenter reads phone and hash back through getListParameter(), so mPassword
 * must be set before getPresenter().updatePsw() runs. onUpdatePswSuccess ends the screen.
 */
package com.fendatra.ecarwash.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpActivity;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.mvp.contract.UpdatePswTwoContract;
import com.fendatra.ecarwash.mvp.presenter.UpdatePswTwoPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

/**
 * description  修改密码 第二步 设置新密码 (the phone verified in step one comes in the "phone" extra)
 */
public class UpdatePswTwoActivity extends BaseMvpActivity<UpdatePswTwoPresenter, UpdatePswTwoContract.View> implements UpdatePswTwoContract.View {

    @BindView(R.id.et_new_psw)
    EditText etNewPsw;
    @BindView(R.id.et_new_psw_again)
    EditText etNewPswAgain;

    /**
     * Null when the "phone" extra is absent; sent unchanged as the phone.
     */
    private String mPhone;
    /**
     * The new password as login compares it (Md5.makeMd5Sum); set only after the input checks pass.
     */
    private String mPassword;

    @Override
    protected int getViewId() {
        return R.layout.activity_updata_two_psw;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mPhone = bundle.getString("phone");
    }

    @Override
    protected void initMVP(Bundle bundle) {
        setTitle("修改密码");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected UpdatePswTwoPresenter CreatePresenter() {
        return new UpdatePswTwoPresenter();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        updatePsw();
    }

    /**
     * Both entries are trimmed before comparing, so "abc " and "abc" count as equal and "abc" is
     * what gets hashed. An empty second entry fails the equality check, not the emptiness check.
     */
    private void updatePsw() {
        String psw = etNewPsw.getText().toString().trim();
        String pswAgain = etNewPswAgain.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入新密码");
            return;
        }
        if (!psw.equals(pswAgain)) {
            showToast("两次输入密码不一致");
            return;
        }
        mPassword = Md5.makeMd5Sum(psw);
        getPresenter().updatePsw();
    }

    @Override
    public ListParameter getListParameter() {
        // A fresh object on each call, carrying the stored phone and the hash from the last
        // accepted input.
        ListParameter listParameter = new ListParameter();
        listParameter.setPhone(mPhone);
        listParameter.setPassword(mPassword);
        return listParameter;
    }

    /**
     * 修改成功 finish: back to where step one was opened (the session stays valid).
     */
    @Override
    public void onUpdatePswSuccess(String code, BaseEntity baseEntity) {
        showToast("密码修改成功");
        finish();
    }

    @Override
    public void onSuccess(String code, Object data) {

    }
}
