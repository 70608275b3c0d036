/*
 * Submits a card update to the server. commit reads two fields from a ListParameter, wraps the
 * resulting request with RxHelper transformers and hands it to the caller's observer, which is the
 * only place the result arrives.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.ApplyCashCommitContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class ApplyCashCommitModel implements ApplyCashCommitContract.Api {
    @Override
    public void commit(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // Both compose steps run before subscribe, so start_finish is built from the same observer
        // that later subscribes.
        AppApi.Api()
                .updateCard(listParameter.getBName(),listParameter.getCartNumber())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
