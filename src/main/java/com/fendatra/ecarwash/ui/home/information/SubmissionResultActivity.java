/*
 * Shows the outcome screen after information is submitted. The tv_back button calls the overridden
 * onClickIvBack, and both paths open MainActivity rather than going back to the form.
 */
package com.fendatra.ecarwash.ui.home.information;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.calriRio.base.activity.BaseActivity;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;

/**
 * 提交资料结果界面
 */
public class SubmissionResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("结果");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_submission_result;
    }

    @Override
    protected void onClickIvBack() {
        // Opens MainActivity through startActivity instead of the usual back handling.
        startActivity(MainActivity.class);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked(View view) {
        // tv_back is the only bound id, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                onClickIvBack();
                break;
            default:
                break;
        }
    }
}
