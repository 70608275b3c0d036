/*
 * Sends a code to the submitter's phone and submits an information form, both built from one
 * SubmissionInformationParams. submission sends getSmsCode in the same request as the form fields.
 * This class has no separate verification call.
 */
package com.fendatra.ecarwash.mvp.model;

import com.fendatra.ecarwash.entity.params.SubmissionInformationParams;
import com.fendatra.ecarwash.mvp.contract.SubmissionInformationContract;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;

import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

public class SubmissionInformationModel implements SubmissionInformationContract.Api {
    @Override
    public void sendSmsCode(SubmissionInformationParams submissionInformationParams, MyHttpObserver<BaseEntity> mHttpObserver) {
        // The call has the same shape as the other sendSmsCode methods: getSubmitterPhone, then
        // the fixed "+86".
        AppApi.Api()
                .sendSmsCode(submissionInformationParams.getSubmitterPhone(),"+86")
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }

    @Override
    public void submission(SubmissionInformationParams submissionInformationParams, MyHttpObserver<BaseEntity> mHttpObserver) {
        // The eight getters are matched to submissionInformation's parameters by position. If
        // neighbouring parameters share a type, reordering them here would swap values on the
        // server without a compile error.
        AppApi.Api()
                .submissionInformation(submissionInformationParams.getSubmitterName(),
                        submissionInformationParams.getSubmitterPhone(),
                        submissionInformationParams.getSmsCode(),
                        submissionInformationParams.getSubmitterAddress(),
                        submissionInformationParams.getPhotoUrls(),
                        submissionInformationParams.getEmergencyContactName(),
                        submissionInformationParams.getEmergencyContactRelations(),
                        submissionInformationParams.getEmergencyContactPhone())
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(mHttpObserver))
                .subscribe(mHttpObserver);
    }
}
