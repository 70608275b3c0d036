package com.calriRio.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calriRio.R;
import com.calriRio.base.activity.BaseActivity;

/**
 * Base for every fragment: inflates getViewId(), binds ButterKnife to the view, and runs init once
 * the view exists (so getView() is usable there). mContext is the hosting BaseActivity from attach
 * to detach, and null otherwise.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mContext;

    private Unbinder mUnbinder;

    protected abstract int getViewId();

    /**
     * Runs from onViewCreated, each time the view is created.
     */
    protected abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Opens cls with the bundle as extras (none when null), sliding in like BaseActivity.
     */
    public void startActivity(Bundle bundle, Class<?> cls) {
        mContext.startActivity(bundle, cls);
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Finishes the hosting activity.
     */
    public void finish() {
        if (mContext != null) {
            mContext.finish();
        }
    }

    public void showToast(Object message) {
        if (mContext != null) {
            mContext.showToast(message);
        }
    }

    /**
     * An int is a string resource id.
     */
    public void showToast(int message) {
        if (mContext != null) {
            mContext.showToast(message);
        }
    }
}
