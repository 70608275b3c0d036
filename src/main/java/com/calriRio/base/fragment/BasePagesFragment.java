package com.calriRio.base.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.calriRio.R;

import java.util.List;

/**
 * Tabs over a ViewPager of child fragments. The subclass's layout (getViewId) holds a TabLayout
 * tab_layout and a ViewPager view_pager; page i shows initFragments().get(i) under the tab
 * initFragmentTitles().get(i).
 */
public abstract class BasePagesFragment extends BaseFragment {

    /**
     * Runs first in init, before the pages are built.
     */
    protected abstract void initBasePages(Bundle savedInstanceState);

    protected abstract List<Fragment> initFragments();

    protected abstract List<String> initFragmentTitles();

    @Override
    protected void init(Bundle savedInstanceState) {
        initBasePages(savedInstanceState);
        TabLayout tabLayout = getView().findViewById(R.id.tab_layout);
        ViewPager viewPager = getView().findViewById(R.id.view_pager);
        final List<Fragment> fragments = initFragments();
        final List<String> fragmentTitles = initFragmentTitles();
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentTitles.get(position);
            }
        });
        // Every page stays alive, so switching tabs never recreates a page's view.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
    }
}
