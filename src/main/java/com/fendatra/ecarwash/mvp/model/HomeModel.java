/*
 * Loads two pieces of home-page data, a status bean and a banner bean. Each comes from its own
 * request, and its result goes to the observer passed with that call. The two methods share no
 * state and can be called in any order.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.mvp.contract.HomeContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.HomeBannerBean;
import fendatra.com.networklibrary.entity.HomePageDataBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class HomeModel implements HomeContract.Api {
    @Override
    public void getStatus(MyHttpObserver<BaseEntity<HomePageDataBean>> httpObserver) {
        // Unlike getBanner, this chain leaves out RxHelper.start_finish, so whatever that
        // transformer adds around a request is not applied here.
        AppApi.Api()
                .getHomeStatus()
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }

    @Override
    public void getBanner(String type,MyHttpObserver<BaseEntity<HomeBannerBean>> httpObserver) {
        // type is passed unchanged to getBanner.
        AppApi.Api()
                .getBanner(type)
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }
}
