/*
 * Drives one load of the region list: LoadData reads the view's list parameter, lets its
 * PACAddressModel send the request, and reports the answer back to the view, either as a status
 * code with the category views or as a failure code and message.
 */
package fendatra.com.selectaddresslibrary.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.network.MyHttpObserver;
import fendatra.com.selectaddresslibrary.mvp.contract.PACAddressListContract;
import fendatra.com.selectaddresslibrary.mvp.model.PACAddressModel;

public class PACAddressPresenter extends BasePresenter<PACAddressModel, PACAddressListContract.View> implements PACAddressListContract.Presenter {

    @Override
    protected PACAddressModel createModel() {
        return new PACAddressModel();
    }

    @Override
    public void LoadData() {
        // The view is read here without a check, so LoadData expects an attached view; the
        // callbacks check again because the answer arrives later, when the view may be gone.
        getModel().LoadData(getView().getListParameter(), new MyHttpObserver<BaseEntity<AddressBean>>() {
            @Override
            protected void onSuccessful(BaseEntity<AddressBean> entity) {
                if (getView() != null) {
                    getView().onLoadListSuccess(entity.getStatusCode(), entity.getData().getCateViews());
                }
            }

            @Override
            protected void onFailed(String code, String message) {
                if (getView() != null) {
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
