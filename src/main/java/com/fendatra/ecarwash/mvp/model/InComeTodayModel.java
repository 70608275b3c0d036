/*
 * Requests one page of income or payment records. The kind of record is chosen by the incomeType
 * field of a ListParameter.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.InComeTodayContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.InComeTodayListBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class InComeTodayModel implements InComeTodayContract.Api {
    @Override
    public void loadData(int page, ListParameter listParameter, MyHttpObserver<BaseEntity<InComeTodayListBean>> httpObserver) {
        // Unlike the order lists, page is passed as an int rather than as text, and start_finish
        // is composed on this paged call.
        AppApi.Api()
                .getInComeAndPayment(listParameter.getIncomeType(),page)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
