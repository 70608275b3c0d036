/*
 * Sends a phone number and new password from a ListParameter to updatePsw and delivers the result
 * to the caller's observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.UpdatePswTwoContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdatePswTwoModel implements UpdatePswTwoContract.Api {
    @Override
    public void updatePsw(ListParameter parameter, MyHttpObserver<BaseEntity> httpObserver) {
        // getPassword is passed as read, with no Md5 step like the one in RegistrationModel.
        AppApi.Api()
                .updatePsw(parameter.getPhone(),parameter.getPassword())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
