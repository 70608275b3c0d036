/*
 * Loads one order's detail by id and finishes an order by id. Each response goes to the caller's
 * observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.OrderDetailContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.OrderDetailRootBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class OrderDetailModel implements OrderDetailContract.Api {
    @Override
    public void getOrderDetail(String orderId, MyHttpObserver<BaseEntity<OrderDetailRootBean>> httpObserver) {
        // The detail request leaves out start_finish while finishOrder composes it, so the two
        // chains are not treated the same way around the request.
        AppApi.Api()
                .getOrderDetail(orderId)
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }

    @Override
    public void finishOrder(String orderId, MyHttpObserver<BaseEntity> httpObserver) {
        // orderId is passed on unchanged, and the result is a raw BaseEntity with no typed data.
        AppApi.Api()
                .finishOrder(orderId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
