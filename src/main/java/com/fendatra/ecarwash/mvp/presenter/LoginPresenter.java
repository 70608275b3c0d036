/*
 * Logs a user in. login() checks the phone number and password from the view, hashes the password
 * with Md5.makeMd5Sum, and sends both to LoginModel. On success it stores the user record, phone
 * number, hashed password and, when present, the session sid in Hawk, then dismisses the dialog
 * and passes the data to onSuccess. Empty input stops before any request and only shows a toast.
 */
package com.fendatra.ecarwash.mvp.presenter;

import android.text.TextUtils;

import com.calriRio.mvp.presenters.BasePresenter;
import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.mvp.contract.LoginContract;
import com.fendatra.ecarwash.mvp.model.LoginModel;
import com.orhanobut.hawk.Hawk;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class LoginPresenter  extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {


    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void login() {
        String phone = getView().getPhoneNum();
        String password =getView().getPwd();
        // The phone is checked before the password, so when both are empty only the phone prompt
        // appears.
        if(TextUtils.isEmpty(phone)){
            getView().showToast("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(password)){
            getView().showToast("请输入密码");
            return;
        }
        //对密码进行MD5加密
        String md5Password =Md5.makeMd5Sum(password);
        getModel().login(getView().getPhoneNum(), md5Password, new MyHttpObserver<BaseEntity<UserInfoRootBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<UserInfoRootBean> entity) {
                if(getView()!=null){
                    UserInfoRootBean data = entity.getData();
                    // The values are stored under fixed Hawk key strings; code that reads them
                    // back must use the same strings.
                    Hawk.put("hawk_logindto",data.getUserRecordView());
                    Hawk.put("hawk_phone",getView().getPhoneNum());
                    // The hashed value is stored, not the text the user typed.
                    Hawk.put("hawk_password",md5Password);
                    String sid = data.getSid();
                    // An empty or null sid leaves any previously stored session sid in place
                    // instead of clearing it.
                    if(!TextUtils.isEmpty(sid)){
                        Hawk.put("hawk_session_sid",sid);
                    }
                    // The dialog is dismissed before onSuccess is invoked; onFinish below
                    // dismisses it again.
                    getView().dismissLoadingDialog();
                    getView().onSuccess(entity.getStatusCode(),data);
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if(getView()!=null){
                   getView().onFail(code,message);
                }
            }

            @Override
            public void onStart() {
                if(getView()!=null){
                    getView().showLoadingDialog();
                }

            }

            @Override
            public void onFinish() {

                if(getView()!=null){
                    getView().dismissLoadingDialog();
                }
            }
        });
    }
}
