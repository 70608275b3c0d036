/*
 * Extends the shared list contract with a place-order action. The View inherits list handling from
 * BaseListContract.View and adds showPlaceOrderSuccess. The Presenter's LoadData and placeOrder
 * take no arguments, while their Api counterparts need a page number and a ListParameter, or a
 * String id.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * 首页订单列表
 */
public interface HomeOrderListContract {

    interface View extends BaseListContract.View{
        void showPlaceOrderSuccess();
    }

    interface Presenter extends MvpPresenter<HomeOrderListContract.View> {
        /**
         * Takes no arguments; the Api form adds page and a ListParameter.
         */
        void LoadData();

        void placeOrder();
    }

    interface Api {
        void LoadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<OrderRootBean>> observer);

        void placeOrder(String id, MyHttpObserver<BaseEntity> observer);
    }
}
