/*
 * Loads one page of today's income. loadData() passes the view's page number and list parameter
 * object to the model, hands the whole InComeTodayListBean to onSuccess, and sends failures to
 * onLoadListFail. No loading dialog appears because onStart and onFinish are empty.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.InComeTodayContract;
import com.fendatra.ecarwash.mvp.model.InComeTodayModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.InComeTodayListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class InComeTodayPresenter extends BasePresenter<InComeTodayModel,InComeTodayContract.View>
            implements InComeTodayContract.Presenter{
    @Override
    protected InComeTodayModel createModel() {
        return new InComeTodayModel();
    }

    @Override
    public void loadData() {
        // Page and parameters are both read from the view when the request starts.
        getModel().loadData(getView().getPage(), getView().getListParameter(), new MyHttpObserver<BaseEntity<InComeTodayListBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<InComeTodayListBean> entity) {
                if(getView()!=null){
                    // The full InComeTodayListBean is forwarded, not a list extracted from it as
                    // the order and message presenters do.
                    getView().onSuccess(entity.getStatusCode(),entity.getData());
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
