/*
 * Covers sending a verification code and then verifying it. Both requests are built from whatever
 * the view's getListParameter returns at call time. Each request goes through UpdatePswOneModel
 * with a MyHttpObserver that shows the loading dialog on start and hides it on finish. Both
 * requests send failures to the same onFail, but their successes go to separate view methods, so
 * the view can tell which step completed.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.UpdatePswOneContract;
import com.fendatra.ecarwash.mvp.model.UpdatePswOneModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdatePswOnePresenter extends BasePresenter<UpdatePswOneModel, UpdatePswOneContract.View> implements UpdatePswOneContract.Presenter{


    @Override
    protected UpdatePswOneModel createModel() {
        return new UpdatePswOneModel();
    }

    @Override
    public void SendCode() {
        // Nothing here stops verifyCode from running before SendCode; ordering the two steps is up
        // to the caller.
        getModel().SendCode(getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if (getView() != null){
                    // Forwards the status code and the entire response entity.
                    getView().onSendCodeSuccess(entity.getStatusCode(), entity);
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

    @Override
    public void verifyCode() {
        // getListParameter is read again at call time rather than reusing the values sent by
        // SendCode.
        getModel().verifyCode( getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if (getView() != null){
                    // Success goes to onVerifyCodeSuccess, kept apart from onSendCodeSuccess,
                    // while a failure in either step lands in the same onFail.
                    getView().onVerifyCodeSuccess(entity.getStatusCode(), entity);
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
