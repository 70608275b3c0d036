/*
 * Has the same shape as the home order detail contract, but here Api.getOrderDetail also takes the
 * order id. The View supplies that id through getOrderId and hears about finishing through
 * finishOrderSuccess or finishOrderFail, and the Presenter methods take no arguments.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderDetailRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 订单详情
 * </p>
 */
public interface OrderDetailContract {

    interface View extends MvpView {
        void finishOrderSuccess();

        /**
         * Failure passes the response code and the error message.
         */
        void finishOrderFail(String code, Object message);

        String getOrderId();
    }

    interface Presenter extends MvpPresenter<View> {
        //获取详情
        void getOrderDetail();

        //完成订单
        void finishOrder();
    }

    interface Api {
        void getOrderDetail(String orderId, MyHttpObserver<BaseEntity<OrderDetailRootBean>> observer);

        void finishOrder(String orderId, MyHttpObserver<BaseEntity> observer);
    }
}
