/*
 * Adds a finish-order action to a paged order list. The View inherits list handling from
 * BaseListContract.View and adds getOrderId plus success and failure callbacks for finishing.
 * Api.LoadData takes a page and a ListParameter, and Api.finishOrder takes the id.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 订单列表
 * </p>
 */
public interface OrderListContract {

    interface View extends BaseListContract.View {
        void finishOrderSuccess();

        void finishOrderFail(String code, Object message);

        String getOrderId();
    }

    interface Presenter extends MvpPresenter<OrderListContract.View> {
        void LoadData();

        //完成订单
        void finishOrder();
    }

    interface Api {
        void LoadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<OrderRootBean>> observer);

        void finishOrder(String id, MyHttpObserver<BaseEntity> observer);
    }
}
