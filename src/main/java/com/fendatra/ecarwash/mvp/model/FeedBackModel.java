/*
 * Sends the feedback text held in a ListParameter to the server through AppApi.feedBack. The
 * outcome comes back only through the supplied observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.FeedBackContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class FeedBackModel implements FeedBackContract.Api {
    @Override
    public void feedBack(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // Only getFeedContent is read, so no other ListParameter field reaches this request.
        AppApi.Api()
                .feedBack(listParameter.getFeedContent())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
