package com.calriRio.mvp.presenters;

import com.calriRio.mvp.base.MvpView;

/**
 * A presenter is attached to its view when the screen is created and detached when it goes away.
 */
public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
