package com.calriRio.mvp.delegate.activity;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;

/**
 * Implemented by the MVP activity so its delegate can create the presenter and find the view.
 */
public interface ActivityMvpDelegateCallback<P extends MvpPresenter, V extends MvpView> {

    P createPresenter();

    P getPresenter();

    V getMvpView();

    /**
     * Called once the presenter is created and attached.
     */
    void setPresenter();
}
