/*
 * Pairs a detail fetch with a finish action for one order. The View supplies the order id through
 * getOrderId and learns how finishing went through finishOrderSuccess or finishOrderFail.
 * Api.getOrderDetail takes only an observer, whereas Api.finishOrder takes the order id
 * explicitly.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.HomeOrderDetailRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 订单详情
 * </p>
 */
public interface HomeOrderDetailContract {

    interface View extends MvpView {
        void finishOrderSuccess();

        /**
         * Failure passes the response code and the error message.
         */
        void finishOrderFail(String code, Object message);

        String getOrderId();
    }

    interface Presenter extends MvpPresenter<HomeOrderDetailContract.View> {
        //获取详情
        void getOrderDetail();

        //完成订单
        void finishOrder();
    }

    interface Api {
        void getOrderDetail(MyHttpObserver<BaseEntity<HomeOrderDetailRootBean>> observer);

        void finishOrder(String orderId, MyHttpObserver<BaseEntity> observer);
    }
}
