/*
 * Splits two calls across View, Presenter and Api: getData fetches an ApplyCashBean with no input,
 * while apply sends the ListParameter the View supplies through getListParameter. Each success
 * callback on the View gets the response code plus the payload.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.ApplyCashBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public interface ApplyCashContract {

    interface View extends MvpView{
        void onGetDataSuccess(String code, ApplyCashBean applyCashBean);

        void onApplySuccess(String code, BaseEntity baseEntity);

        ListParameter getListParameter();
    }
    interface Presenter extends MvpPresenter<ApplyCashContract.View> {
        void getData();

        void apply();
    }
    interface Api {
        /**
         * This is the only request here with no parameters, and its observer expects the payload
         * wrapped as BaseEntity<ApplyCashBean>.
         */
        void getData(MyHttpObserver<BaseEntity<ApplyCashBean>> observer);

        void apply(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
