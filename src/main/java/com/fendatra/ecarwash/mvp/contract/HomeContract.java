/*
 * Declares two home-screen requests, getBanner and getStatus. Api.getBanner takes a String type,
 * which the View can supply through getBannerKey, and answers with a HomeBannerBean, while
 * View.onShowBannerData receives a List<BannerViewsBean> instead. Api.getStatus needs no input and
 * answers with a HomePageDataBean.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.List;

import fendatra.com.networklibrary.entity.BannerViewsBean;
import fendatra.com.networklibrary.entity.HomeBannerBean;
import fendatra.com.networklibrary.entity.HomePageDataBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public interface HomeContract {

    interface View extends MvpView{
        void onShowBannerData(List<BannerViewsBean> bannerViewsBeans);
        String getBannerKey();
    }

    interface Presenter extends MvpPresenter<View> {
        void getBanner();
        void getStatus();
    }
    interface Api {
        void getBanner(String type, MyHttpObserver<BaseEntity<HomeBannerBean>> observer);
        void getStatus(MyHttpObserver<BaseEntity<HomePageDataBean>> observer);
    }
}
