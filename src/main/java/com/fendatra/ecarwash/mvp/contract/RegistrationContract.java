/*
 * Links three registration calls: registration, sendSmsCode and verificationSmsCode each take a
 * RegisterParams on the Api side, which the View supplies through getRegisterParams. Only
 * registration returns a typed payload, a UserInfoRootBean, while the two SMS calls return a bare
 * BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.entity.params.RegisterParams;
import fendatra.com.networklibrary.network.MyHttpObserver;

public interface RegistrationContract {

    interface View extends MvpView{
        RegisterParams getRegisterParams();
    }

    interface Presenter extends MvpPresenter<View> {
        void registration();
        void sendSmsCode();
        void verificationSmsCode();
    }
    interface Api {
        void registration(RegisterParams params, MyHttpObserver<BaseEntity<UserInfoRootBean>> observer);
        void sendSmsCode(RegisterParams params, MyHttpObserver<BaseEntity> observer);
        void verificationSmsCode(RegisterParams params, MyHttpObserver<BaseEntity> observer);
    }
}
