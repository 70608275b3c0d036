/*
 * Fetches the details of one order and marks an order finished, both keyed by the order id that
 * the view returns. Each public method passes that id to OrderDetailModel along with a
 * MyHttpObserver. The observer's start and finish callbacks show and hide the view's loading
 * dialog. Its success and failure callbacks report the result to the view.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.OrderDetailContract;
import com.fendatra.ecarwash.mvp.model.OrderDetailModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderDetailRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * The model comes from createModel and the view from the base class. Every callback below
 * re-checks getView() for null, so a callback that finds no view changes nothing on screen.
 */
public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailContract.View> implements OrderDetailContract.Presenter{
    @Override
    protected OrderDetailModel createModel() {
        return new OrderDetailModel();
    }

    @Override
    public void getOrderDetail() {
        // getView() is dereferenced without a check at call time, so this must be called while a
        // view is attached.
        getModel().getOrderDetail(getView().getOrderId(), new MyHttpObserver<BaseEntity<OrderDetailRootBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<OrderDetailRootBean> entity) {
                if (getView() != null){
                    // The view gets the status code and only the order view taken from the
                    // response data. A successful response is therefore expected to carry data.
                    getView().onSuccess(entity.getStatusCode(), entity.getData().getCleanOrderView());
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
    public void finishOrder() {
        // This uses the same order id source as getOrderDetail. Success carries nothing the view
        // needs, so only the outcome is reported, through finishOrderSuccess or finishOrderFail.
        getModel().finishOrder(getView().getOrderId(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if (getView() != null){
                    getView().finishOrderSuccess();
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if (getView() != null){
                    getView().finishOrderFail(code, message);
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
