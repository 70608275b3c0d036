/*
 * Loads one page of trading-detail records using the page number the view returns. On success the
 * whole list bean goes to the view; on failure the code and message do.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.TradingDetailContract;
import com.fendatra.ecarwash.mvp.model.TradingDetailModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.TradingDetailListBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class TradingDetailPresenter extends BasePresenter<TradingDetailModel, TradingDetailContract.View> implements TradingDetailContract.Presenter{
    @Override
    protected TradingDetailModel createModel() {
        return new TradingDetailModel();
    }

    @Override
    public void loadData() {
        // onStart and onFinish below are empty, so no loading dialog is shown or hidden for this
        // request. The view hears only onLoadListSuccess or onLoadListFail.
        getModel().loadData(getView().getPage(), new MyHttpObserver<BaseEntity<TradingDetailListBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<TradingDetailListBean> entity) {
                if (getView() != null){
                    getView().onLoadListSuccess(entity.getStatusCode(), entity.getData());
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if (getView() != null){
                    getView().onLoadListFail(code, message);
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
