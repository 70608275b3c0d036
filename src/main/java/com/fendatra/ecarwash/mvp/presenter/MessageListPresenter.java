/*
 * Loads one page of system messages. loadData() sends the view's page number to the model, passes
 * the list of system message views from the response to onLoadListSuccess, and sends failures to
 * onLoadListFail. No loading dialog appears because onStart and onFinish are empty.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.MessageListContract;
import com.fendatra.ecarwash.mvp.model.MessageListModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.MessageListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class MessageListPresenter extends BasePresenter<MessageListModel,MessageListContract.View>
            implements MessageListContract.Presenter{
    @Override
    protected MessageListModel createModel() {
        return new MessageListModel();
    }

    @Override
    public void loadData() {
        // Only the page is sent; unlike the order and income lists, there is no parameter object.
        getModel().loadData(getView().getPage(), new MyHttpObserver<BaseEntity<MessageListBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<MessageListBean> entity) {
                if(getView()!=null){
                    // The status code travels with the extracted message list so the view can
                    // check it.
                    getView().onLoadListSuccess(entity.getStatusCode(),entity.getData().getSysMessageViews());
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if(getView()!=null){
                    getView().onLoadListFail(code,message);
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
}
