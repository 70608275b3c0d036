package com.calriRio.mvp.presenters;

import com.calriRio.mvp.base.MvpView;

import java.lang.ref.WeakReference;

/**
 * Holds the model (created on first use by createModel) and a weak reference to the view.
 * getView() is null before attachView and after detachView, so callbacks check it.
 */
public abstract class BasePresenter<M, V extends MvpView> implements MvpPresenter<V> {

    private M mModel;
    private WeakReference<V> mViewRef;

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public M getModel() {
        if (mModel == null) {
            mModel = createModel();
        }
        return mModel;
    }
}
