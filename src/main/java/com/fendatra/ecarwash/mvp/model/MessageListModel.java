/*
 * Fetches one page of system messages and passes the response to the supplied observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.MessageListContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.MessageListBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class MessageListModel implements MessageListContract.Api {
    @Override
    public void loadData(int page, MyHttpObserver<BaseEntity<MessageListBean>> httpObserver) {
        // The constant 10 goes to getSystemMsg as the second argument, after page, so every call
        // sends that same value.
        AppApi.Api()
                .getSystemMsg(page,10)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
