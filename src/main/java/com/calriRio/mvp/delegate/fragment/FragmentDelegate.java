package com.calriRio.mvp.delegate.fragment;

/**
 * Fragment lifecycle steps the MVP fragment passes on.
 */
public interface FragmentDelegate {

    void onCreateView();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();
}
