/*
 * Serves an information-submission screen with three actions: requesting an SMS code, uploading
 * pictures the user chose, and submitting the form. sendSmsCode and submission read the same
 * SubmissionInformationParams from the view and pass it to SubmissionInformationModel. Each uses a
 * MyHttpObserver that shows and hides the loading dialog and forwards results to the view.
 * upPictures instead hands the view's local media list to UpFileUtils, which reports back through
 * its own two-method listener.
 */
package com.fendatra.ecarwash.mvp.presenter;

import com.calriRio.mvp.presenters.BasePresenter;
import com.fendatra.ecarwash.mvp.contract.SubmissionInformationContract;
import com.fendatra.ecarwash.mvp.model.SubmissionInformationModel;
import com.fendatra.ecarwash.utils.UpFileUtils;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import fendatra.com.networklibrary.network.MyHttpObserver;

public class SubmissionInformationPresenter extends BasePresenter<SubmissionInformationModel, SubmissionInformationContract.View> implements SubmissionInformationContract.Presenter{
    @Override
    protected SubmissionInformationModel createModel() {
        return new SubmissionInformationModel();
    }

    @Override
    public void sendSmsCode() {
        // No field is checked before this request; whatever the params hold is sent.
        getModel().sendSmsCode(getView().getSubmissionInformationParams(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity baseEntity) {
                if (getView() != null){
                    getView().showToast("验证码已发送！");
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
    public void upPictures() {
        // The listener below has only success and failure methods, so the dialog is shown before
        // the upload starts. The success path leaves the dialog open; only the failure path
        // dismisses it.
        getView().showLoadingDialog();
        UpFileUtils upFileUtils = new UpFileUtils(getView().getLocalMediaList(), new UpFileUtils.UpFileDataListener() {
            @Override
            public void onSuccess(String path, String url) {
                if (getView() != null){
                    // The view gets a local path together with the url it was uploaded to.
                    getView().onShowUpPicturesSuccess(path, url);
                }
            }

            @Override
            public void onFail(String code, String message) {
                if (getView() != null){
                    getView().dismissLoadingDialog();
                    // The failure code and message are dropped, and the user sees only a generic
                    // upload-failed toast.
                    getView().showToast("上传图片失败");
                }
            }
        });
        // Nothing is uploaded until startUpFile is called on the instance built above.
        upFileUtils.startUpFile();
    }

    @Override
    public void submission() {
        getModel().submission(getView().getSubmissionInformationParams(), new MyHttpObserver<BaseEntity>() {
            @Override
            protected void onSuccessful(BaseEntity baseEntity) {
                if (getView() != null){
                    // On success the view gets the server's message text rather than any data.
                    getView().onSuccess(baseEntity.getStatusCode(),  baseEntity.getMsg());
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
}
