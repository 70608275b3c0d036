package com.calriRio.mvp.delegate.activity;

/**
 * Activity lifecycle steps the MVP activity passes on.
 */
public interface ActivityDelegate {

    void onCreate();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
