/*
 * Declares a password update request: the View supplies a ListParameter, Presenter.updatePsw takes
 * no arguments, Api.updatePsw sends that parameter, and onUpdatePswSuccess receives the response
 * code and BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface UpdatePswTwoContract {

    interface View extends MvpView {
        void onUpdatePswSuccess(String code, BaseEntity baseEntity);

        ListParameter getListParameter();
    }

    interface Presenter extends MvpPresenter<View> {
        void updatePsw();
    }

    interface Api {
        void updatePsw(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
