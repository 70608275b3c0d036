/*
 * Defines two code steps over the same kind of input. SendCode and verifyCode both send the
 * ListParameter that the View returns from getListParameter, and each step has its own success
 * callback with the response code and BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface UpdatePswOneContract {

    interface View extends MvpView{
        void onSendCodeSuccess(String code, BaseEntity baseEntity);

        ListParameter getListParameter();

        void onVerifyCodeSuccess(String code, BaseEntity baseEntity);
    }
    interface Presenter extends MvpPresenter<View> {
        /**
         * The name is capitalised, unlike verifyCode, so implementations must match this exact
         * spelling to override it.
         */
        void SendCode();
        void verifyCode();
    }
    interface Api {
        void SendCode(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
        void verifyCode(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
