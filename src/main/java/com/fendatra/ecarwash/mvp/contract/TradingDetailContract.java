/*
 * Defines a paged trading record list on the shared list contract: the View adds nothing to
 * BaseListContract.View, Presenter.loadData takes no arguments, and Api.loadData returns a
 * TradingDetailListBean inside BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.TradingDetailListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * 交易记录
 */
public interface TradingDetailContract {

    interface View extends BaseListContract.View{}

    interface Presenter extends MvpPresenter<View> {
        void loadData();
    }

    interface Api {
        /**
         * Only page is passed; no ListParameter reaches this request.
         */
        void loadData(int page, MyHttpObserver<BaseEntity<TradingDetailListBean>> observer);
    }
}
