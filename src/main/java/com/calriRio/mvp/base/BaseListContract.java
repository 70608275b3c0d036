package com.calriRio.mvp.base;

/**
 * Callbacks shared by the paged list screens.
 */
public interface BaseListContract {

    interface View extends MvpView {
        /**
         * data is normally the page's List; anything else shows the empty view.
         */
        void onLoadListSuccess(String code, Object data);

        void onLoadListFail(String code, Object error);

        /**
         * 1-based page to fetch.
         */
        int getPage();

        ListParameter getListParameter();
    }
}
