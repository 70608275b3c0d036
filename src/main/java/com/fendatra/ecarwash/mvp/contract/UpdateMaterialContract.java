/*
 * Declares one update request: the View provides a ListParameter through getListParameter,
 * Presenter.update takes no arguments, Api.update sends that parameter, and onUpdateSuccess
 * receives the response code and the BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface UpdateMaterialContract {

    interface View extends MvpView{
        void onUpdateSuccess(String code, BaseEntity baseEntity);

        ListParameter getListParameter();
    }
    interface Presenter extends MvpPresenter<View> {
        void update();
    }
    interface Api {
        void update(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
