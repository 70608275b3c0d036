/*
 * Sends a phone number and password to AppApi.login and routes the UserInfoRootBean response to
 * the caller's observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.LoginContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class LoginModel implements LoginContract.Api {
    @Override
    public void login(String phone, String password, MyHttpObserver<BaseEntity<UserInfoRootBean>> httpObserver) {
        // The password is passed exactly as received; unlike RegistrationModel, this method
        // applies no Md5 step.
        AppApi.Api()
                .login(phone,password)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
