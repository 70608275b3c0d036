/*
 * Drives sign-up: requesting an SMS code, checking that code, and registering the account, all
 * from the RegisterParams the view returns. Each method first validates locally and shows a toast
 * instead of calling the model when a check fails, so no request is sent for input it rejects.
 * Requests go through RegistrationModel with a MyHttpObserver that shows and hides the loading
 * dialog and forwards results to the view. After a successful registration, four values are
 * written to Hawk storage under fixed keys: the user record, the phone, a digest of the password
 * and the session id.
 */
package com.fendatra.ecarwash.mvp.presenter;

import android.text.TextUtils;

import com.calriRio.mvp.presenters.BasePresenter;
import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.mvp.contract.RegistrationContract;
import com.fendatra.ecarwash.mvp.model.RegistrationModel;
import com.orhanobut.hawk.Hawk;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.entity.UserRecordViewBean;
import fendatra.com.networklibrary.entity.params.RegisterParams;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class RegistrationPresenter extends BasePresenter<RegistrationModel, RegistrationContract.View> implements RegistrationContract.Presenter{
    @Override
    protected RegistrationModel createModel() {
        return new RegistrationModel();
    }

    @Override
    public void registration() {
        // The callback below captures registerParams. As a result, the phone and password saved on
        // success are the ones that were sent, not whatever the view holds later.
        RegisterParams registerParams = getView().getRegisterParams();
        // The two password entries are compared with equals, so getPwd() must not be null. If they
        // differ, for example "abc" against "abd", a passwords-do-not-match toast is shown and no
        // request goes out.
        if (!registerParams.getPwd().equals(registerParams.getPwdAgain())){
            getView().showToast("两次输入密码不一致");
        }else {
            getModel().registration(registerParams, new MyHttpObserver<BaseEntity<UserInfoRootBean>>() {
                @Override
                protected void onSuccessful(BaseEntity<UserInfoRootBean> entity) {
                    if (getView() != null){
                        getView().dismissLoadingDialog();
                        UserInfoRootBean data = entity.getData();
                        UserRecordViewBean userRecordView = data.getUserRecordView();
                        // The view is notified before anything is saved, so code running inside
                        // onSuccess cannot yet read these values back from Hawk.
                        getView().onSuccess(entity.getStatusCode(), userRecordView);

                        //保存个人信息
                        Hawk.put("hawk_logindto", userRecordView);
                        // The phone is saved from the submitted params, because the response
                        // record is not read for it.
                        Hawk.put("hawk_phone", registerParams.getPhone());
                        // The value saved is whatever Md5.makeMd5Sum returns for the password, not
                        // the password as typed.
                        Hawk.put("hawk_password", Md5.makeMd5Sum(registerParams.getPwd()));
                        // The session id comes from the response root, not from the user record.
                        Hawk.put("hawk_session_sid", data.getSid());
                    }
                }

                @Override
                protected void onFailed(String code, String message) {
                    if (getView() != null){
                        getView().onFail(code, message);
                    }
                }

                @Override
                public void onStart() {
                    if (getView() != null){
                        getView().showLoadingDialog();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null){
                        getView().dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void sendSmsCode() {
        RegisterParams registerParams = getView().getRegisterParams();
        // TextUtils.isEmpty counts both null and zero-length as missing. Either case shows the
        // enter-phone toast and skips the request.
        if (TextUtils.isEmpty(registerParams.getPhone())){
            getView().showToast("请输入手机号码");
        }else {
            // The whole RegisterParams is sent, although only the phone was checked. Success shows
            // only a code-sent toast.
            getModel().sendSmsCode(registerParams, new MyHttpObserver<BaseEntity>() {
                @Override
                protected void onSuccessful(BaseEntity entity) {
                    if (getView() != null){
                        getView().showToast("验证码已发送！");
                    }
                }

                @Override
                protected void onFailed(String code, String message) {
                    if (getView() != null){
                        getView().onFail(code, message);
                    }
                }

                @Override
                public void onStart() {
                    if (getView() != null){
                        getView().showLoadingDialog();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null){
                        getView().dismissLoadingDialog();
                    }
                }
            });
        }
    }

    @Override
    public void verificationSmsCode() {
        RegisterParams registerParams = getView().getRegisterParams();
        String phone = registerParams.getPhone();
        String smsCode = registerParams.getSmsCode();
        // The phone is checked before the SMS code, so when both are empty only the enter-phone
        // toast appears.
        if (TextUtils.isEmpty(phone)){
            getView().showToast("请输入手机号码");
        }else if (TextUtils.isEmpty(smsCode)){
            getView().showToast("请输入短信验证码");
        }else {
            getModel().verificationSmsCode(registerParams, new MyHttpObserver<BaseEntity>() {
                @Override
                protected void onSuccessful(BaseEntity entity) {
                    if (getView() != null){
                        // entity.getData() is passed as is, because this observer is typed with
                        // the raw BaseEntity.
                        getView().onSuccess(entity.getStatusCode(), entity.getData());
                    }
                }

                @Override
                protected void onFailed(String code, String message) {
                    if (getView() != null){
                        getView().onFail(code, message);
                    }
                }

                @Override
                public void onStart() {
                    if (getView() != null){
                        getView().showLoadingDialog();
                    }
                }

                @Override
                public void onFinish() {
                    if (getView() != null){
                        getView().dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
