/*
 * Shows the home tab: a title, a banner, a status tip and one of three child fragments, chosen
 * from the user's certification and order state. lazyLoadData asks HomePresenter for that status
 * and for the banner images. onSuccess maps the returned HomePageDataBean to a child index and
 * onShowBannerData fills the banner, while onFail shows a network-failure or server-busy view. A
 * HideShowFragmentEvent posted on EventBus can also switch the child through setChoiceItem, so the
 * registration in initMVP is paired with unregistration in onDestroy.
 */
package com.fendatra.ecarwash.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.mvp.base.BaseMvpFragment;
import com.calriRio.utils.StringUtil;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.entity.event.HideShowFragmentEvent;
import com.fendatra.ecarwash.mvp.contract.HomeContract;
import com.fendatra.ecarwash.mvp.presenter.HomePresenter;
import com.fendatra.ecarwash.ui.home.information.NoPerfectInformationFragment;
import com.fendatra.ecarwash.ui.home.message.MessageListActivity;
import com.fendatra.ecarwash.ui.home.orderList.HomeOrderListFragment;
import com.fendatra.ecarwash.utils.BannerGlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import fendatra.com.networklibrary.entity.BannerViewsBean;
import fendatra.com.networklibrary.entity.HomePageDataBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseMvpFragment<HomePresenter, HomeContract.View> implements HomeContract.View {

    private String mParam1;
    private String mParam2;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_state_tip)
    TextView tvStateTip;

    /**
     * Each child is created on first use and then kept, so later switches only hide and show them.
     */
    private NoPerfectInformationFragment mNoPerfectInformationFragment;//暂未认证
    private HomeOrderListFragment mHomeOrderListFragment;//暂未接单
    private HomeOrderDetailFragment mHomeOrderDetailFragment;//已接单
    @BindView(R.id.view_network_fail)
    RelativeLayout viewNetworkFail;
    @BindView(R.id.view_the_server_is_busy)
    RelativeLayout viewTheServerIsBusy;
    @BindView(R.id.view_loading)
    RelativeLayout viewLoading;

    public HomeFragment() {
        // Required empty public constructor
    }

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        tvCenterTitle.setText("E点洗车");
        ivRight.setVisibility(View.VISIBLE);
        // Registers here so that HideShowFragmentEvent posts reach this fragment; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter CreatePresenter() {
        return new HomePresenter();
    }

    @Override
    public void lazyLoadData(boolean isShowLoading) {
        // The presenter calls run either way; the flag only decides whether the loading view shows
        // first.
        if (isShowLoading) {
            showLoadingView();
        }
        getPresenter().getStatus();
        getPresenter().getBanner();
    }

    @Subscribe
    public void HideShowFragmentEvent(HideShowFragmentEvent event) {
        setChoiceItem(event.getShowFragmentCode());
    }

    public void setChoiceItem(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Every existing child is hidden first, so at most one is visible after the commit.
        hideFragment(transaction);

        // Any index other than 2, 3 or 4 leaves every child hidden and the tip text empty.
        switch (index) {
            case 2://认证中
                if (null == mNoPerfectInformationFragment) {
                    mNoPerfectInformationFragment = NoPerfectInformationFragment.newInstance("", "");
                    transaction.add(R.id.home_two_fragment, mNoPerfectInformationFragment);
                } else {
                    transaction.show(mNoPerfectInformationFragment);
                }
                break;
            case 3://订单列表
                if (null == mHomeOrderListFragment) {
                    mHomeOrderListFragment = HomeOrderListFragment.newInstance("", "");
                    transaction.add(R.id.home_two_fragment, mHomeOrderListFragment);
                } else {
                    //切换页面的时候应该刷新页面的数据
                    transaction.show(mHomeOrderListFragment);
                    // Only a reused list is asked to reload; a newly added one gets no such call
                    // here.
                    mHomeOrderListFragment.getListData();//刷新数据
                }
                break;
            case 4://订单详情
                if (null == mHomeOrderDetailFragment) {
                    mHomeOrderDetailFragment = HomeOrderDetailFragment.newInstance("", "");
                    transaction.add(R.id.home_two_fragment, mHomeOrderDetailFragment);
                } else {
                    transaction.show(mHomeOrderDetailFragment);
                }
                // Runs after either branch, so the instance is never null here; it passes this
                // fragment's own visibility hint down to the detail child.
                mHomeOrderDetailFragment.setUserVisibleHint(this.getUserVisibleHint());
                break;
            default:
                break;
        }
        // Indexes 2 and 3 both show the same take-orders text, index 4 shows the in-progress text,
        // and any other index clears the tip.
        String tipData = "";
        if (2 == index) {
            tipData = "我要接单";
        } else if (3 == index) {
            tipData = "我要接单";
        } else if (4 == index) {
            tipData = "进行中";
        }

        //有实名认证需显示的文字
        tvStateTip.setText(tipData);
        // commitAllowingStateLoss does not throw if the fragment's state was already saved, but
        // such a change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (null != mHomeOrderDetailFragment) {
            transaction.hide(mHomeOrderDetailFragment);
        }
        if (null != mHomeOrderListFragment) {
            transaction.hide(mHomeOrderListFragment);
        }
        if (null != mNoPerfectInformationFragment) {
            transaction.hide(mNoPerfectInformationFragment);
        }
    }

    @OnClick({R.id.iv_right, R.id.view_network_fail, R.id.view_the_server_is_busy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_right) {
            // Only a tap on the right icon starts MessageListActivity.
            startActivity(null, MessageListActivity.class);
        }
    }

    @Override
    public void onSuccess(String code, Object data) {
        // Any other data type is ignored here.
        if (data instanceof HomePageDataBean) {
            hideTipView();
            HomePageDataBean homePageDataBean = (HomePageDataBean) data;
            // Null fields are replaced via StringUtil before the checks, and any value other than
            // "1" counts as no; for example, dataPass "1" with isOrder "0" selects index 3, the
            // order list.
            String isPass = StringUtil.ifNullReplace(homePageDataBean.getDataPass());
            String isOrder = StringUtil.ifNullReplace(homePageDataBean.getIsOrder());
            if ("1".equals(isPass)) {//已认证
                if ("1".equals(isOrder)) {//有进行中订单
                    setChoiceItem(4);
                } else {//无进行中的订单
                    setChoiceItem(3);
                }
            } else {//待认证
                setChoiceItem(2);
            }
        }
    }

    @Override
    public void onFail(String code, Object data) {
        // The loading dialog is dismissed on every failure before a status view is chosen.
        dismissLoadingDialog();
        // Codes -1 and -11 count as network failures. Any other code gets the base handling plus the
        // busy view.
        boolean isNetWorkError = "-1".equals(code) || "-11".equals(code) || "-11".equals(code);//网络等异常处理
        if (isNetWorkError) {
            showNetworkFailView();
        } else {
            // The base handling runs only for non-network codes, before the busy view is shown.
            super.onFail(code, data);
            showTheServerIsBusyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onShowBannerData(List<BannerViewsBean> list) {
        // A null or empty list leaves the banner as it was.
        if (null != list && list.size() > 0) {
            List<String> mList = new ArrayList<>();
            for (BannerViewsBean bannerViewsBean : list) {
                // Null image URLs are replaced via StringUtil, so the banner receives one entry
                // per BannerViewsBean.
                mList.add(StringUtil.ifNullReplace(bannerViewsBean.getImageUrl()));
            }
            //设置图片加载器
            BannerGlideImageLoader imageLoader = new BannerGlideImageLoader();
            // start() is called last, after the loader and image list are set.
            banner.setIndicatorGravity(7)
                    .setImageLoader(imageLoader)
                    .setImages(mList)
                    .start();
        }

    }

    @Override
    public String getBannerKey() {
        return "index";
    }
}
