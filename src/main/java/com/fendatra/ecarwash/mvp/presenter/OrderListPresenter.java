/*
 * Loads one page of orders and finishes a single order for a list screen. The page number, filter
 * parameters and order id are all read from the view when each call is made, and passed to
 * OrderListModel. Each request uses a MyHttpObserver that shows the loading dialog on start and
 * hides it on finish. Results go to view methods specific to each call.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.OrderListContract;
import com.fendatra.ecarwash.mvp.model.OrderListModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class OrderListPresenter extends BasePresenter<OrderListModel, OrderListContract.View> implements OrderListContract.Presenter{
    @Override
    protected OrderListModel createModel() {
        return new OrderListModel();
    }

    @Override
    public void LoadData() {
        // Page and filter parameters are both read from the view at call time, so the view must
        // already hold the page it wants before calling. As here, getView() must be attached.
        getModel().LoadData( getView().getPage(), getView().getListParameter(), new MyHttpObserver<BaseEntity<OrderRootBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<OrderRootBean> entity) {
                if (getView() != null){
                    // The view receives the status code and the list of orders unwrapped from the
                    // response root, not the root itself. Failures arrive as code and message via
                    // onLoadListFail.
                    getView().onLoadListSuccess(entity.getStatusCode(), entity.getData().getCleanOrderViews());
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
        // Finishes whichever order id the view returns at the moment of the call. Success carries
        // no payload, so only finishOrderSuccess or finishOrderFail is called.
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
