/*
 * Submits a cash application. commit() reads the parameter object from the attached view and
 * passes it to ApplyCashCommitModel together with an observer. The observer sends the result back
 * to the view: the loading dialog is shown in onStart and dismissed in onFinish. On success the
 * view gets the entity with its status code; on failure it gets the code and message.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.ApplyCashCommitContract;
import com.fendatra.ecarwash.mvp.model.ApplyCashCommitModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class ApplyCashCommitPresenter extends BasePresenter<ApplyCashCommitModel,ApplyCashCommitContract.View>
        implements ApplyCashCommitContract.Presenter{
    @Override
    protected ApplyCashCommitModel createModel() {
        return new ApplyCashCommitModel();
    }

    @Override
    public void commit() {
        // The view is read here before any null check, so commit() must be called while a view is
        // attached.
        getModel().commit(getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                // The view may be detached while the request is in flight, so each callback skips
                // UI work when getView() returns null.
                if(getView()!=null){
                    getView().onCommitSuccess(entity.getStatusCode(),entity);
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
}
