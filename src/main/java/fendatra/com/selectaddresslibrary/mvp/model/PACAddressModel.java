/*
 * Sends the region-list request for the presenter and hands its outcome to the observer the caller
 * passes in.
 */
package fendatra.com.selectaddresslibrary.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.entity.AddressBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;
import fendatra.com.selectaddresslibrary.mvp.contract.PACAddressListContract;

public class PACAddressModel implements PACAddressListContract.Api {

    /**
     * Category type of the region tree on the server.
     */
    private static final String TYPE_KEY = "area";

    @Override
    public void LoadData(ListParameter listParameter, MyHttpObserver<BaseEntity<AddressBean>> httpObserver) {
        // Each call builds and sends a new request: depth goes as a decimal string, with the
        // parent id and the fixed category; io_main runs the request off the main thread, and
        // subscribing is what starts it.
        AppApi.Api()
                .PacAddress(listParameter.getDept() + "", listParameter.getParentId(), TYPE_KEY)
                .compose(RxHelper.io_main())
                .subscribe(httpObserver);
    }
}
