/*
 * Drives the cash application screen with two separate requests. getData() loads the ApplyCashBean
 * the screen shows, and apply() submits the view's parameter object. Both use the same callbacks:
 * the loading dialog is shown on start and dismissed on finish, success goes to the view with its
 * status code, and any failure goes to the shared onFail. This class keeps no state between the
 * calls and needs them in no particular order.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.ApplyCashContract;
import com.fendatra.ecarwash.mvp.model.ApplyCashModel;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.ApplyCashBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class ApplyCashPresenter extends BasePresenter<ApplyCashModel,ApplyCashContract.View>  implements ApplyCashContract.Presenter{
    @Override
    protected ApplyCashModel createModel() {
        return new ApplyCashModel();
    }

    @Override
    public void getData() {
        // Takes no input from the view; only the unwrapped ApplyCashBean reaches the view, not the
        // BaseEntity around it.
        getModel().getData(new MyHttpObserver<BaseEntity<ApplyCashBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<ApplyCashBean> entity) {
                if(getView()!=null){
                    // A null view here means the screen went away mid-request, so the result is
                    // dropped.
                    getView().onGetDataSuccess(entity.getStatusCode(),entity.getData());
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

    @Override
    public void apply() {
        // Unlike getData, apply hands the whole BaseEntity, not just its data, to onApplySuccess
        // along with its status code.
        getModel().apply(getView().getListParameter(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity entity) {
                if(getView()!=null){
                    getView().onApplySuccess(entity.getStatusCode(),entity);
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
