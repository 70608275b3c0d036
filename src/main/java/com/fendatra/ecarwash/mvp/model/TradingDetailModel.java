/*
 * Answers a trading-detail load without any network request. It builds the response in memory and
 * hands it straight to the observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.TradingDetailContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import fendatra.com.networklibrary.entity.TradingDetailListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class TradingDetailModel implements TradingDetailContract.Api {
    @Override
    public void loadData(int page, MyHttpObserver<BaseEntity<TradingDetailListBean>> httpObserver) {
        // Local placeholder data: ten empty entries delivered straight to the observer
        BaseEntity baseEntity = new BaseEntity<>();
        baseEntity.setStatusCode("200");
        List tradingDetailListBeans = new ArrayList<>();
        // The loop always adds exactly ten beans, each made with its no-argument constructor.
        for (int i = 0; i < 10; i++) {
            tradingDetailListBeans.add(new TradingDetailListBean());
        }
        baseEntity.setData(tradingDetailListBeans);
        // onNext runs on the caller's thread before loadData returns. No RxHelper transformers are
        // composed, and the observer gets no completion or error call from here.
        httpObserver.onNext(baseEntity);
    }
}
