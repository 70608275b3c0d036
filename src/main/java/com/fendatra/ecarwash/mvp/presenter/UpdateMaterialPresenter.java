/*
 * Sends the view's update parameters to UpdateMaterialModel as one request. The loading dialog is
 * shown while the request runs. On success the view gets the status code and the full response
 * entity; on failure it gets the code and message.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.UpdateMaterialContract;
import com.fendatra.ecarwash.mvp.model.UpdateMaterialModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdateMaterialPresenter extends BasePresenter<UpdateMaterialModel, UpdateMaterialContract.View> implements UpdateMaterialContract.Presenter{
    @Override
    protected UpdateMaterialModel createModel() {
        return new UpdateMaterialModel();
    }

    @Override
    public void update() {
        // No field is checked here; getListParameter() is read at call time and sent as is.
        // getView() must be attached when this is called.
        getModel().update( getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if (getView() != null){
                    // The whole entity is forwarded, so the view reads any message or data it
                    // needs from it.
                    getView().onUpdateSuccess(entity.getStatusCode(), entity);
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if (getView() != null){
                    getView().onFail(code, message);
                }
            }

            @Override
            public void onStart() {
                if (getView() != null){
                    getView().showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null){
                    getView().dismissLoadingDialog();
                }
            }
        });
    }
}
