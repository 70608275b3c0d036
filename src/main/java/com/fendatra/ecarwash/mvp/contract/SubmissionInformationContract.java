/*
 * Handles information submission with an SMS code step and a picture upload. The View supplies
 * SubmissionInformationParams for the sendSmsCode and submission Api calls, and a list of
 * LocalMedia items from the picture selector library. upPictures has no Api counterpart here, and
 * its results reach the View through onShowUpPicturesSuccess with a path and a url.
 */
package com.fendatra.ecarwash.mvp.contract;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;
import com.fendatra.ecarwash.entity.params.SubmissionInformationParams;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.List;

import fendatra.com.networklibrary.network.MyHttpObserver;

public interface SubmissionInformationContract {

    interface View extends MvpView{
        SubmissionInformationParams getSubmissionInformationParams();
        List<LocalMedia> getLocalMediaList();
        void onShowUpPicturesSuccess(String path, String url);
    }

    interface Presenter extends MvpPresenter<SubmissionInformationContract.View> {
        void sendSmsCode();
        void submission();
        void upPictures();
    }
    interface Api {
        void sendSmsCode(SubmissionInformationParams params, MyHttpObserver<BaseEntity> observer);
        void submission(SubmissionInformationParams params, MyHttpObserver<BaseEntity> observer);
    }
}
