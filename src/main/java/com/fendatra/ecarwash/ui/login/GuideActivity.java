/*
 * Runs the intro pager. It builds one ImageView per URL in imageS, loads each image with Glide,
 * and shows them in a swipeable pager with a dot indicator. The tv_immediate_experience button is
 * revealed with a fade only on the last page. Tapping it opens LoginActivity, told to continue to
 * MainActivity, and closes this screen.
 */
package com.fendatra.ecarwash.ui.login;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calriRio.adapter.MyViewPagerAdapter;
import com.calriRio.base.activity.BaseActivity;
import com.calriRio.utils.glide.glideimageview.GlideImageLoader;
import com.calriRio.view.BannerIndicator;
import com.calriRio.widget.CustomerViewPager;
import com.fendatra.ecarwash.R;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    CustomerViewPager viewpager;
    @BindView(R.id.tv_immediate_experience)
    TextView tvImmediateExperience;
    @BindView(R.id.BannerIndicator)
    BannerIndicator mBannerIndicator;
    private MyViewPagerAdapter viewPagerAdapter;
    private List<View> views;
    private int[] image;
    private String[] imageS;
    /**
     * This is the index of the last page, and it matches the three URLs in imageS. Adding or
     * removing an image means changing this value too, or the button appears on the wrong page.
     */
    private final int end_position = 2;

    public GuideActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onGetBundle(Bundle b) {

    }

    protected void init(Bundle savedInstanceState) {

        views = new ArrayList<>();
        image = new int[]{};
        imageS = new String[]{"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547282196560&di=a7f1d574487b4cf07ebfdf7d9160f773&imgtype=0&src=http%3A%2F%2Fattachments.gfan.net.cn%2Fforum%2F201501%2F07%2F144036igqno4g0ejnh3n36.jpg",
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547282257472&di=91e103fea6327ac33ec6e218e39b1055&imgtype=0&src=http%3A%2F%2Fattachments.gfan.net.cn%2Fforum%2F201412%2F26%2F153856b0qq9y9z0s370rdr.jpg",
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1547282257472&di=5be9f8be700ee2520beda97c190f1bb6&imgtype=0&src=http%3A%2F%2Fpcs4.clubstatic.lenovo.com.cn%2Fdata%2Fattachment%2Fforum%2F201504%2F07%2F150757g35n7n38l6ml8eom.jpg"};

        // The indicator gets the same count, so there is one dot per page.
        int length = imageS.length;

        viewpager.setScrollState(true);

        for (String anImage : imageS) {

            ImageView imageView = new ImageView(this);
            // CENTER_CROP fills each page, cropping the image edges instead of leaving empty
            // bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // error_img is shown in place of any image that fails to load.
            GlideImageLoader.create(imageView).loadImage(anImage, R.drawable.error_img);

            views.add(imageView);

        }

        viewPagerAdapter = new MyViewPagerAdapter(views, mContext);
        viewpager.setAdapter(viewPagerAdapter);
        viewpager.addOnPageChangeListener(this);
        mBannerIndicator.setIndecatorCount(length);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The fractional offset moves the indicator smoothly between dots. For example, halfway
        // from page 0 to page 1 arrives as position 0 with offset 0.5.
        mBannerIndicator.reDraw(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Visibility is recomputed on every page change, so swiping back off the last page hides
        // the button again.
        tvImmediateExperience.setVisibility(position == end_position ? View.VISIBLE : View.GONE);
        if (position == end_position) {
            // Each time the last page is selected, alpha fades from 0 to 1 over 1000 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvImmediateExperience, "alpha", 0, 1);
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.tv_immediate_experience)
    public void onViewClicked() {
        toLoginActivity();
    }

    private void toLoginActivity() {
        Bundle bundle = new Bundle();
        // NEXT_TO_MAIN_ACTIVITY makes LoginActivity.next open MainActivity once the login flow
        // ends.
        bundle.putInt(LoginActivity.NEXT_TO_WHERE, LoginActivity.NEXT_TO_MAIN_ACTIVITY);
        startActivity(bundle, LoginActivity.class);
        finishSimple();
    }
}
