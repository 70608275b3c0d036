/*
 * Ties the presenter to the activity's create and destroy steps; resume, pause and stop do
 * nothing.
 */
package com.calriRio.mvp.delegate.activity;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;

/**
 * Creates the presenter through the callback and attaches the view in onCreate; detaches it in
 * onDestroy.
 */
public class ActivityDelegateImp<P extends MvpPresenter, V extends MvpView> implements ActivityDelegate {

    private final ActivityMvpDelegateCallback<P, V> mCallback;

    public ActivityDelegateImp(ActivityMvpDelegateCallback<P, V> callback) {
        mCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        // The view is attached before setPresenter runs, so the presenter is ready when the
        // activity hears of it. onDestroy reaches the presenter again through getPresenter, which
        // must return this same instance.
        mCallback.createPresenter().attachView(mCallback.getMvpView());
        mCallback.setPresenter();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        mCallback.getPresenter().detachView();
    }
}
