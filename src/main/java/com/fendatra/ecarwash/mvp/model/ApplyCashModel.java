/*
 * Wraps two separate server calls for ApplyCashContract. getData fetches an ApplyCashBean through
 * getPoundageAndBank. apply sends a name, card number and amount taken from a ListParameter.
 * Neither method returns a value, and neither keeps state. Results reach the caller only through
 * the MyHttpObserver passed in.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.ApplyCashContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.ApplyCashBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class ApplyCashModel implements ApplyCashContract.Api {
    @Override
    public void getData(MyHttpObserver<BaseEntity<ApplyCashBean>> httpObserver) {
        // getPoundageAndBank takes no arguments, so this request is the same on every call.
        AppApi.Api()
                .getPoundageAndBank()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    @Override
    public void apply(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // getBName, getCartNumber and getApplyAmount are matched to AppApi.apply by position, so
        // changing their order here changes which value the server gets in each slot.
        AppApi.Api()
                .apply(listParameter.getBName(),listParameter.getCartNumber(),listParameter.getApplyAmount())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
