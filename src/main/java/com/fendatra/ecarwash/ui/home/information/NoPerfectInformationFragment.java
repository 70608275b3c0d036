package com.fendatra.ecarwash.ui.home.information;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.base.fragment.BaseFragment;
import com.fendatra.ecarwash.R;

/**
 * Home child page shown while the worker is not verified (HomeFragment code 2); it leads to the
 * submit-information screen.
 */
public class NoPerfectInformationFragment extends BaseFragment {

    @BindView(R.id.tv_to_submit_information)
    TextView tvToSubmitInformation;

    public NoPerfectInformationFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are not used by this page.
     */
    public static NoPerfectInformationFragment newInstance(String param1, String param2) {
        return new NoPerfectInformationFragment();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_no_perfect_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_to_submit_information)
    public void onViewClicked() {
        startActivity(null, SubmissionInformationActivity.class);
    }
}
