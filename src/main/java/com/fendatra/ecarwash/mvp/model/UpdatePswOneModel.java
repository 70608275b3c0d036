/*
 * Sends a code to the phone held in a ListParameter and checks a code for that phone. SendCode and
 * verifyCode are separate requests, and both report only to the observer passed in. The same
 * ListParameter phone field feeds both calls.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.UpdatePswOneContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdatePswOneModel implements UpdatePswOneContract.Api {
    @Override
    public void SendCode(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // The second argument is the fixed "+86", as in the other sendSmsCode calls.
        AppApi.Api()
                .sendSmsCode(listParameter.getPhone(),"+86")
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }

    @Override
    public void verifyCode(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // This calls AppApi.verifyCode, not the confirmatCode used by RegistrationModel, with
        // getCode placed before getPhone.
        AppApi.Api()
                .verifyCode(listParameter.getCode(),listParameter.getPhone())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
