/*
 * Feeds the home screen with two requests. getStatus() fetches the HomePageDataBean with the
 * loading dialog shown around the call. It forwards the data with its status code, or sends
 * failures to onFail. getBanner() fetches banners for the key the view supplies and passes on only
 * the list of banner views. It has no loading dialog and ignores failures.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.HomeContract;
import com.fendatra.ecarwash.mvp.model.HomeModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.HomeBannerBean;
import fendatra.com.networklibrary.entity.HomePageDataBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class HomePresenter extends BasePresenter<HomeModel,HomeContract.View> implements HomeContract.Presenter{
    @Override
    protected HomeModel createModel() {
        return new HomeModel();
    }


    @Override
    public void getStatus() {
        getModel().getStatus(new MyHttpObserver<BaseEntity<HomePageDataBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<HomePageDataBean> entity) {
                if(getView()!=null){
                    // The unwrapped HomePageDataBean is forwarded, not the BaseEntity.
                    getView().onSuccess(entity.getStatusCode(),entity.getData());
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if(getView()!=null){
                    getView().onFail(code,message);
                }
            }

            @Override
            public void onStart() {
                if(getView()!=null){
                    getView().showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    getView().dismissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getBanner() {
        // Banners load quietly: onStart, onFinish and onFailed below are empty. A failed banner
        // request leaves the screen unchanged and shows no error or dialog.
        getModel().getBanner(getView().getBannerKey(), new MyHttpObserver<BaseEntity<HomeBannerBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<HomeBannerBean> entity) {
                if(getView()!=null){
                    // Only the banner view list is passed on; the status code is not.
                    getView().onShowBannerData(entity.getData().getBannerViews());
                }
            }

            @Override
            protected void onFailed(String code, String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
