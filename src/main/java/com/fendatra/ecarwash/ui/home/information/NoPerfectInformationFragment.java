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

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.tv_to_submit_information)
    TextView tvToSubmitInformation;

    public NoPerfectInformationFragment() {
        // Required empty public constructor
    }

    public static NoPerfectInformationFragment newInstance(String param1, String param2) {
        NoPerfectInformationFragment fragment = new NoPerfectInformationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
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
