package com.calriRio.mvp.delegate.fragment;

import com.calriRio.mvp.base.MvpView;
import com.calriRio.mvp.presenters.MvpPresenter;

/**
 * Creates the presenter through the callback and attaches the view once the fragment's view
 * exists; detaches it when the view is destroyed.
 */
public class FragmentDelegateImp<P extends MvpPresenter, V extends MvpView> implements FragmentDelegate {

    private final FragmentMvpDelegateCallback<P, V> mCallback;

    public FragmentDelegateImp(FragmentMvpDelegateCallback<P, V> callback) {
        mCallback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreateView() {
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
    public void onDestroyView() {
        mCallback.getPresenter().detachView();
    }
}
