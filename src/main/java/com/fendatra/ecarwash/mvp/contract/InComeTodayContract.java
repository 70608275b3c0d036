package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.InComeTodayListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 今日收入明细
 * </p>
 */
public interface InComeTodayContract {

    /**
     * Adds nothing; list display comes entirely from BaseListContract.View.
     */
    interface View extends BaseListContract.View {
    }

    interface Presenter extends MvpPresenter<View> {
        void loadData();
    }

    interface Api {
        /**
         * Takes both page and a ListParameter, unlike the message and trading lists, which
         * take page only.
         */
        void loadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<InComeTodayListBean>> observer);
    }
}
