package com.calriRio.mvp.base;

/**
 * What every presenter may call on its screen: results, loading dialog and toasts.
 */
public interface MvpView {

    void onSuccess(String code, Object data);

    void onFail(String code, Object errMsg);

    void showLoadingDialog();

    void showLoadingDialog(String text);

    void dismissLoadingDialog();

    /**
     * Any object is shown as its text.
     */
    void showToast(Object message);

    /**
     * An int is a string resource id.
     */
    void showToast(int message);
}
