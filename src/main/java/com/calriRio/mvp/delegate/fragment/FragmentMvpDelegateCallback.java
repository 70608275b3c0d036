package com.calriRio.mvp.delegate.fragment;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;

/**
 * Implemented by the MVP fragment so its delegate can create the presenter and find the view.
 */
public interface FragmentMvpDelegateCallback<P extends MvpPresenter, V extends MvpView> {

    P createPresenter();

    P getPresenter();

    V getMvpView();

    /**
     * Called once the presenter is created and attached.
     */
    void setPresenter();
}
