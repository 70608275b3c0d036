/*
 * Serves a screen with three separate requests. getMineData() fetches a MineBean and passes only
 * its artificer view to getMineDataSuccess. getSystemData() fetches a SystemBean and forwards it
 * whole, and logout() sends a logout request and forwards the raw entity. Failures from all three
 * go to the shared onFail. getMineData() and logout() wrap their call in the loading dialog, while
 * getSystemData() runs without one.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.MineContract;
import com.fendatra.ecarwash.mvp.model.MineModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.SystemBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class MinePresenter extends BasePresenter<MineModel,MineContract.View> implements MineContract.Presenter{
    @Override
    protected MineModel createModel() {
        return new MineModel();
    }

    @Override
    public void getMineData() {
        getModel().getMineData(new MyHttpObserver<BaseEntity<MineBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<MineBean> entity) {
                if(getView()!=null){
                    // Only the artificer view taken from the MineBean data reaches the view, not
                    // the whole MineBean.
                    getView().getMineDataSuccess(entity.getStatusCode(),entity.getData().getArtificerView());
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
    public void getSystemData() {
        // onStart and onFinish are empty for this request, so it shows no loading dialog, but a
        // failure still reaches onFail.
        getModel().getSystemData(new MyHttpObserver<BaseEntity<SystemBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<SystemBean> entity) {
                if(getView()!=null){
                    // The SystemBean is forwarded whole with its status code.
                    getView().getSystemDataSuccess(entity.getStatusCode(),entity.getData());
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

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void logout() {
        getModel().logout(new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if(getView()!=null){
                    // This presenter clears nothing stored on logout; any local cleanup is left to
                    // the view's onLogoutSuccess.
                    getView().onLogoutSuccess(entity.getStatusCode(),entity);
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
                    // Logout shows the loading dialog, unlike getSystemData, and onFinish
                    // dismisses it.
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
}
