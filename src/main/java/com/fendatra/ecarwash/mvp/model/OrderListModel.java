/*
 * Lists orders of one type, page by page, and finishes an order by id. LoadData reads orderType
 * from ListParameter and sends the page number as text.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.OrderListContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class OrderListModel implements OrderListContract.Api {
    @Override
    public void LoadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<OrderRootBean>> httpObserver) {
        // page+"" turns 1 into "1"; as in the home order list, start_finish is not applied to
        // these paged loads.
        AppApi.Api()
                .orderList(listParameter.getOrderType(),page+"")
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }

    @Override
    public void finishOrder(String orderId, MyHttpObserver<BaseEntity> httpObserver) {
        // Same finishOrder call as in the two order-detail models, with start_finish composed.
        AppApi.Api()
                .finishOrder(orderId)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
