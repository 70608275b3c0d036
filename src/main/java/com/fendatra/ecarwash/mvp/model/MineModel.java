/*
 * Groups three independent requests for MineContract: profile data, system data and logout. Each
 * method builds its own chain on AppApi.Api(), composes both RxHelper transformers and reports
 * only through the observer passed in. None of them keeps state between calls, so they can be
 * issued in any order.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.MineContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.SystemBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class MineModel implements MineContract.Api {
    @Override
    public void getMineData(MyHttpObserver<BaseEntity<MineBean>> httpObserver) {
        // Its response is typed as BaseEntity<MineBean>, and getSystemData's as
        // BaseEntity<SystemBean>; the two never share a result.
        AppApi.Api()
                .getMineData()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    @Override
    public void getSystemData(MyHttpObserver<BaseEntity<SystemBean>> httpObserver) {
        AppApi.Api()
                .getSystemData()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    @Override
    public void logout(MyHttpObserver<BaseEntity> httpObserver) {
        // logout passes no arguments, and its observer gets a raw BaseEntity with no typed data.
        AppApi.Api()
                .logout()
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
