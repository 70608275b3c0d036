/*
 * Fetches a home-screen order detail and finishes an order by id. Each method wraps an AppApi call
 * with RxHelper transformers and delivers the response to the given observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.HomeOrderDetailContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.HomeOrderDetailRootBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class HomeOrderDetailModel implements HomeOrderDetailContract.Api {
    @Override
    public void getOrderDetail(MyHttpObserver<BaseEntity<HomeOrderDetailRootBean>> httpObserver) {
        // getHomeOrderDetail takes no arguments, so this method does not choose which order comes
        // back; start_finish is not composed on this load.
        AppApi.Api()
                .getHomeOrderDetail()
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }

    @Override
    public void finishOrder(String orderId, MyHttpObserver<BaseEntity> httpObserver) {
        // This is the same finishOrder request that OrderDetailModel and OrderListModel issue,
        // with orderId passed as is.
        AppApi.Api()
                .finishOrder(orderId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
