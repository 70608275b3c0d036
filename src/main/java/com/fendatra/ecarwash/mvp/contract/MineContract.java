/*
 * Declares three requests, getMineData, logout and getSystemData. Each starts from an
 * argument-free Presenter method and goes through an Api method that takes only an observer. Each
 * also has its own View callback that carries the response code alongside the payload.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.SystemBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 我的---个人信息
 * </p>
 */
public interface MineContract {

    interface View extends MvpView{
        /**
         * Receives the inner ArtificerViewBean, not the whole MineBean that Api.getMineData
         * returns.
         */
        void getMineDataSuccess(String code, MineBean.ArtificerViewBean artificerViewBean);
        void onLogoutSuccess(String code, BaseEntity baseEntity);
        void getSystemDataSuccess(String code, SystemBean systemBean);
    }

    interface Presenter extends MvpPresenter<View> {
        void getMineData();
        void logout();
        void getSystemData();
    }
    interface Api {
        void getMineData(MyHttpObserver<BaseEntity<MineBean>> observer);
        void logout(MyHttpObserver<BaseEntity> observer);
        void getSystemData( MyHttpObserver<BaseEntity<SystemBean>> observer);
    }
}
