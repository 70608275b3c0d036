/*
 * Handles registration through three separate requests that all read from one RegisterParams.
 * sendSmsCode asks for a code for the phone. verificationSmsCode sends the code and phone.
 * registration sends the password and phone. Nothing in this class forces an order among them,
 * since each call stands alone and keeps no state.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.utils.Md5;
import com.fendatra.ecarwash.mvp.contract.RegistrationContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.UserInfoRootBean;
import fendatra.com.networklibrary.entity.params.RegisterParams;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class RegistrationModel implements RegistrationContract.Api {
    @Override
    public void registration(RegisterParams params, MyHttpObserver<BaseEntity<UserInfoRootBean>> httpObserver) {
        // The password is hashed with Md5.makeMd5Sum before it is sent, and it goes first, before
        // the phone, in the argument list.
        AppApi.Api()
                .registration(Md5.makeMd5Sum(params.getPwd()),params.getPhone())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    @Override
    public void verificationSmsCode(RegisterParams params, MyHttpObserver<BaseEntity> mHttpObserver) {
        // The SMS code comes before the phone here, the reverse of the order sendSmsCode uses.
        AppApi.Api()
                .confirmatCode(params.getSmsCode(), params.getPhone())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }

    @Override
    public void sendSmsCode(RegisterParams params, MyHttpObserver<BaseEntity> mHttpObserver) {
        // Only the phone is taken from params; the second argument is always the fixed string
        // "+86".
        AppApi.Api()
                .sendSmsCode(params.getPhone(),"+86")
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
