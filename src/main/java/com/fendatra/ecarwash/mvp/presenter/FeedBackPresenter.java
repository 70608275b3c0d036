/*
 * Sends feedback. feedBack() reads the parameter object from the view and hands it to
 * FeedBackModel. The observer shows and hides the loading dialog. On success it forwards the
 * entity with its status code; on failure it passes the code and message to onFail.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.FeedBackContract;
import com.fendatra.ecarwash.mvp.model.FeedBackModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class FeedBackPresenter extends BasePresenter<FeedBackModel,FeedBackContract.View>
        implements FeedBackContract.Presenter{
    @Override
    protected FeedBackModel createModel() {
        return new FeedBackModel();
    }

    @Override
    public void feedBack() {
        // The view is read before any null check, so feedBack() must be called only while a view
        // is attached.
        getModel().feedBack(getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if(getView()!=null){
                    // The whole entity is passed on, so the view can inspect the response itself.
                    getView().onFeedBackSuccess(entity.getStatusCode(),entity);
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
