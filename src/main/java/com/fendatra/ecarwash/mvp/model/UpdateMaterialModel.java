/*
 * Sends edited profile fields from a ListParameter to updateMaterial and reports the outcome to
 * the supplied observer.
 */
package com.fendatra.ecarwash.mvp.model;

import com.calriRio.mvp.base.ListParameter;
import com.fendatra.ecarwash.mvp.contract.UpdateMaterialContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class UpdateMaterialModel implements UpdateMaterialContract.Api {
    @Override
    public void update(ListParameter listParameter, MyHttpObserver<BaseEntity> mHttpObserver) {
        // Five fields go by position: getArtAge, getCityId, getGender, getHeadPhoto, then
        // getNickName. Any change to updateMaterial's parameter order must be matched here.
        AppApi.Api()
                .updateMaterial(listParameter.getArtAge(),listParameter.getCityId(),listParameter.getGender()
        ,listParameter.getHeadPhoto(),listParameter.getNickName())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
