/*
 * Shows the account's profile page. On each lazy load it asks the presenter for profile data and
 * system config; the presenter answers through getMineDataSuccess and getSystemDataSuccess. These
 * fill the header image, name, amounts and rating, and cache the profile, hotline and about-us
 * text for later clicks. onViewClicked reads those caches to open detail screens, dial the hotline
 * or show the about page, so those actions only work once the callbacks have arrived. Logout goes
 * through a confirm dialog, then presenter.logout, then onLogoutSuccess.
 */
package com.fendatra.ecarwash.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.base.activity.WebViewActivity;
import com.calriRio.dialog.CommonDialog;
import com.calriRio.dialog.listener.OnCloseListener;
import com.calriRio.mvp.base.BaseMvpFragment;
import com.calriRio.utils.StringUtil;
import com.calriRio.utils.glide.glideimageview.GlideImageLoader;
import com.calriRio.widget.CircleImageView;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.entity.event.MessageEventEntity;
import com.fendatra.ecarwash.mvp.contract.MineContract;
import com.fendatra.ecarwash.mvp.presenter.MinePresenter;
import com.orhanobut.hawk.Hawk;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;

import java.util.List;

import fendatra.com.networklibrary.entity.MineBean;
import fendatra.com.networklibrary.entity.SystemBean;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseMvpFragment<MinePresenter, MineContract.View>
        implements MineContract.View {

    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_grade_text)
    TextView tvGradeText;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.rl_go)
    RelativeLayout rlGo;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    @BindView(R.id.tv_ser_phone)
    TextView tvSerPhone;

    /**
     * Stays null until a config entry with key "hotline" arrives; the service-phone click checks
     * for this null.
     */
    private String mSerPhone;
    /**
     * Stays null until an "aboutus" entry arrives; while it is null the about-us click does
     * nothing.
     */
    private String mAboutContent;
    /**
     * Last non-null profile. It is passed under the key "entity" to the profile and income
     * screens; before it loads, they receive null.
     */
    private MineBean.ArtificerViewBean mMineBean;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public MineFragment() {

    }


    /**
     * Puts the two values in the arguments Bundle so they survive fragment re-creation; onCreate
     * reads them back.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-arg constructor is used without newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected MinePresenter CreatePresenter() {
        return new MinePresenter();
    }

    @Override
    public void lazyLoadData(boolean isFirstLoad) {
        // isFirstLoad is not checked, so both requests go out on every lazy load.
        getPresenter().getMineData();
        getPresenter().getSystemData();
    }

    @Override
    public void onSuccess(String code, Object response) {

    }

    @Override
    public void getMineDataSuccess(String code, MineBean.ArtificerViewBean bean) {
        // A null result leaves the current display and the cached profile untouched.
        if (bean == null)
            return;
        mMineBean = bean;
        bindData(mMineBean);
    }

    private void bindData(MineBean.ArtificerViewBean bean) {
        String headerUrl = StringUtil.ifNullReplace(bean.getHeadPhoto());
        String name = StringUtil.ifNullReplace(bean.getNickName());
        String income = StringUtil.ifNullReplace(bean.getIncomeDay());
        String remain = StringUtil.ifNullReplace(bean.getBalance());
        GlideImageLoader.create(ivHeader).loadCircleImage(headerUrl, R.drawable.default_image);
        tvName.setText(name);
        // Empty income shows "¥0"; otherwise the raw text gets the prefix, so "35.5" becomes
        // "¥35.5". Balance follows the same rule below.
        if (TextUtils.isEmpty(income)) {
            tvIncome.setText("¥0");
        } else {
            tvIncome.setText("¥" + income);
        }

        if (TextUtils.isEmpty(remain)) {
            tvRemain.setText("¥0");
        } else {
            tvRemain.setText("¥" + remain);
        }
        // The service level goes straight to the star rating with no scaling.
        float rating = bean.getServiceLevel();
        ratingBar.setRating(rating);
    }

    @Override
    public void getSystemDataSuccess(String code, SystemBean response) {
        if (response == null)
            return;
        List<SystemBean.GlConfigViewsBean> views = response.getGlConfigViews();
        if (views != null && views.size() > 0) {
            // Every entry is scanned and unmatched keys are ignored. If a key repeats, the last
            // entry wins, because each match overwrites the cache.
            for (int i = 0; i < views.size(); i++) {
                // Calling equals on the literal means an entry with a null key never throws.
                if ("hotline".equals(views.get(i).getKey())) {
                    mSerPhone = views.get(i).getContent();
                    tvSerPhone.setText(views.get(i).getContent());
                } else if ("aboutus".equals(views.get(i).getKey())) {
                    mAboutContent = views.get(i).getContent();
                }
            }
        }

    }

    @Override
    public void onLogoutSuccess(String code, BaseEntity entity) {
        // The re-login event is posted before the stored session id is deleted and the screen is
        // finished.
        EventBus.getDefault().post(new MessageEventEntity("re_login"));
        Hawk.delete("hawk_session_sid");
        finish();
    }

    @Override
    protected void initMVP(Bundle savedInstanceState) {
        tvCenterTitle.setText("我的");
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }


    /**
     * A single handler serves all eight rows; it branches on the id of the view that was clicked.
     */
    @OnClick({R.id.rl_go, R.id.rl_income, R.id.rl_remain, R.id.rl_update_psw, R.id.rl_feedback, R.id.rl_ser_phone, R.id.rl_about_us, R.id.rl_logout})
    public void onViewClicked(View view) {
        // A fresh Bundle is made on each click; only some branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_go:
                bundle.putSerializable("entity", mMineBean);
                startActivity(bundle, UpdateMaterialActivity.class);
                break;
            case R.id.rl_income:
                bundle.putSerializable("entity", mMineBean);
                startActivity(bundle, InComeTodayActivity.class);
                break;
            case R.id.rl_remain:

                break;
            case R.id.rl_update_psw:
                // These screens take no extras, so a null Bundle is passed.
                startActivity(null, UpdatePswOneActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(null, FeedbackActivity.class);
                break;
            case R.id.rl_ser_phone:
                if (mSerPhone != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mSerPhone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    showToast("号码为空");
                }
                break;
            case R.id.rl_about_us:
                if (mAboutContent != null) {
                    bundle.putString("title", "关于我们");
                    bundle.putString("content", mAboutContent);
                    startActivity(bundle, WebViewActivity.class);
                }
                break;
            case R.id.rl_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // presenter.logout runs only when the dialog reports confirm; declining leaves the session
        // as it is.
        new CommonDialog(mContext,
                "是否确定退出当前账号？",
                new OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            getPresenter().logout();
                        }
                    }
                })
                .setTitle("提示")
                .show();
    }

}
