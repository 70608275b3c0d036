/*
 * Defines a paged message list on the shared list contract: the View adds nothing to
 * BaseListContract.View, Presenter.loadData takes no arguments, and Api.loadData needs a page
 * number and delivers a MessageListBean wrapped in BaseEntity.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.MessageListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 消息列表
 * </p>
 */
public interface MessageListContract {

    interface View extends BaseListContract.View{}

    interface Presenter extends MvpPresenter<View> {
        void loadData();
    }

    interface Api {
        /**
         * Only page is passed; no ListParameter reaches this request.
         */
        void loadData(int page, MyHttpObserver<BaseEntity<MessageListBean>> observer);
    }
}
