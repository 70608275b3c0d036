/*
 * Pages through orders for a location and grabs one order by id. LoadData sends the latitude and
 * longitude from ListParameter together with the page number as text. placeOrder passes the id to
 * grabOrder.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.HomeOrderListContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class HomeOrderListModel implements HomeOrderListContract.Api {
    @Override
    public void LoadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<OrderRootBean>> httpObserver) {
        // page+"" gives the decimal text of the page, so page 2 becomes "2"; this paged load
        // composes only io_main, not start_finish.
        AppApi.Api()
                .homeOrderList(listParameter.getLatitude(),listParameter.getLongitude(),page+"")
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }

        @Override
    public void placeOrder(String orderId, MyHttpObserver<BaseEntity> httpObserver) {
        // placeOrder calls AppApi.grabOrder, which differs from the method's own name.
        AppApi.Api()
                .grabOrder(orderId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
