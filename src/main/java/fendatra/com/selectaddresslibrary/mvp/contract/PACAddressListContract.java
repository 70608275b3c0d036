/*
 * Defines how one level of the region list is loaded: the view supplies the list parameter and
 * takes the outcome through BaseListContract's callbacks, the presenter's LoadData starts a load,
 * and the Api sends the request with that parameter.
 */
package fendatra.com.selectaddresslibrary.mvp.contract;

import com.calriRio.mvp.base.BaseListContract;
import com.calriRio.mvp.base.ListParameter;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * <p>
 * 省市区列表
 * </p>
 */
public interface PACAddressListContract {

    /**
     * getListParameter supplies the depth (dept) and the parent region's id.
     */
    interface View extends BaseListContract.View {
    }

    interface Presenter extends MvpPresenter<View> {
        void LoadData();
    }

    interface Api {
        void LoadData(ListParameter listParameter, MyHttpObserver<BaseEntity<AddressBean>> observer);
    }
}
