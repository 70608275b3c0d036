/*
 * Ties a single commit request across three roles: the View supplies a ListParameter and receives
 * the result, the Presenter exposes an argument-free commit, and the Api sends that ListParameter
 * and reports an untyped BaseEntity to the observer.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface ApplyCashCommitContract {

    interface View extends MvpView{
        void onCommitSuccess(String code, BaseEntity baseEntity);

        ListParameter getListParameter();
    }
    interface Presenter extends MvpPresenter<ApplyCashCommitContract.View> {
        void commit();
    }
    interface Api {
        void commit(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
