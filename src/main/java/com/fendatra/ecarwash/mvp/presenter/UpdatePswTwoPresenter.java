/*
 * Submits a password update through UpdatePswTwoModel using the parameters the view returns. The
 * loading dialog is shown on start and hidden on finish. The outcome goes to onUpdatePswSuccess or
 * onFail.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.UpdatePswTwoContract;
import com.fendatra.ecarwash.mvp.model.UpdatePswTwoModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdatePswTwoPresenter extends BasePresenter<UpdatePswTwoModel, UpdatePswTwoContract.View> implements UpdatePswTwoContract.Presenter{

    @Override
    protected UpdatePswTwoModel createModel() {
        return new UpdatePswTwoModel();
    }

    @Override
    public void updatePsw() {
        // No check on the new password, such as matching two entries, is made here; what
        // getListParameter returns is sent as is.
        getModel().updatePsw( getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if (getView() != null){
                    // The status code and the whole response entity go to the view; failures use
                    // the generic onFail.
                    getView().onUpdatePswSuccess(entity.getStatusCode(), entity);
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
