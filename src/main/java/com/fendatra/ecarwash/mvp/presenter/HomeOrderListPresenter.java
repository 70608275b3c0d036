/*
 * Backs a paged order list and taking an order from it. LoadData() sends the view's current page
 * number and list parameter object to the model. It hands the list of clean order views from the
 * response to onLoadListSuccess, and list failures go to onLoadListFail. placeOrder() takes its
 * order id from that same parameter object, reports success with no payload, and sends failures to
 * the general onFail. Both requests drive the loading dialog from onStart and onFinish.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.HomeOrderListContract;
import com.fendatra.ecarwash.mvp.model.HomeOrderListModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.OrderRootBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class HomeOrderListPresenter extends BasePresenter<HomeOrderListModel,HomeOrderListContract.View>
        implements HomeOrderListContract.Presenter{

    @Override
    protected HomeOrderListModel createModel() {
        return new HomeOrderListModel();
    }

    @Override
    public void LoadData() {
        // Page and parameters are read together at call time; paging is held by the view, and this
        // presenter keeps no page counter.
        getModel().LoadData(getView().getPage(), getView().getListParameter(), new MyHttpObserver<BaseEntity<OrderRootBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<OrderRootBean> entity) {
                if(getView()!=null){
                    getView().onLoadListSuccess(entity.getStatusCode(),entity.getData().getCleanOrderViews());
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

    @Override
    public void placeOrder() {
        // The order id comes from the list parameter object, so the view must have set it there
        // before placeOrder is called.
        String orderId = getView().getListParameter().getOrderId();
        getModel().placeOrder(orderId, new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if(getView()!=null){
                    // Nothing from the response is forwarded; success alone triggers the view's
                    // confirmation.
                    getView().showPlaceOrderSuccess();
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
