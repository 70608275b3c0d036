/*
 * Models one feedback submission: the View hands over a ListParameter through getListParameter,
 * Presenter.feedBack takes no arguments, and Api.feedBack posts that parameter and reports an
 * untyped BaseEntity to the observer.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface FeedBackContract {

    interface View extends MvpView{
        void onFeedBackSuccess(String code, BaseEntity baseEntity);
        ListParameter getListParameter();
    }

    interface Presenter extends MvpPresenter<View> {
        void feedBack();
    }
    interface Api {
        void feedBack(ListParameter listParameter, MyHttpObserver<BaseEntity> observer);
    }
}
