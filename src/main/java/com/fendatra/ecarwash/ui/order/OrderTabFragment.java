/*
 * Builds a tabbed order page from four OrderListFragment pages, one per order type, with titles in
 * the same order. The base class obtains the pages through initFragments, the tab labels through
 * initFragmentTitles and the layout through getViewId. The two lists must stay index-aligned, so
 * that title i labels page i.
 */
package com.fendatra.ecarwash.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.calriRio.base.fragment.BasePagesFragment;
import com.fendatra.ecarwash.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTabFragment extends BasePagesFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private List<Fragment> mFragmentList;
    private List<String> mTitleList;


    /**
     * Calls each child's setUserVisibleHint with the child's own current value rather than this
     * tab's, so child logic tied to that call runs again whenever this tab's visibility changes;
     * before initFragments the list is null and nothing runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mFragmentList != null) {
            for (Fragment fragment : mFragmentList) {
                fragment.setUserVisibleHint(fragment.getUserVisibleHint());
            }
        }
    }


    public static OrderTabFragment newInstance(String param1, String param2) {
        OrderTabFragment fragment = new OrderTabFragment();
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
    protected void initBasePages(Bundle savedInstanceState) {


    }

    @Override
    protected List<Fragment> initFragments() {
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        }

        // Each page gets an empty second argument; the all page's type is null, which
        // OrderListFragment stores unchanged.
        mFragmentList.add(OrderListFragment.newInstance(OrderListFragment.ALL_S, ""));
        mFragmentList.add(OrderListFragment.newInstance(OrderListFragment.HAVE_IN_HAND, ""));
        mFragmentList.add(OrderListFragment.newInstance(OrderListFragment.COMPLETED, ""));
        mFragmentList.add(OrderListFragment.newInstance(OrderListFragment.CANCELLED, ""));
        return mFragmentList;
    }

    @Override
    protected List<String> initFragmentTitles() {
        if (mTitleList == null) {
            mTitleList = new ArrayList<>();
        }
        // Added in the same order as the pages in initFragments: all, in progress, completed,
        // cancelled.
        mTitleList.add("全部");
        mTitleList.add("进行中");
        mTitleList.add("已完成");
        mTitleList.add("已取消");

        return mTitleList;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_tab;
    }
}
