/*
 * Runs login across three roles: the View exposes the phone number and password through
 * getPhoneNum and getPwd, Presenter.login takes nothing, and Api.login sends both strings and
 * expects a UserInfoRootBean in the response.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 登陆
 * </p>
 */
public interface LoginContract {

    interface View extends MvpView {
        String getPhoneNum();

        String getPwd();
    }

    interface Presenter extends MvpPresenter<LoginContract.View> {
        void login();
    }

    interface Api {
        void login(String phoneNum, String pwd, MyHttpObserver<BaseEntity<UserInfoRootBean>> observer);
    }
}
