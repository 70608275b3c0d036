/*
 * Holds the banner list that getBanner returns inside BaseEntity; the field is null when unset.
 */
package fendatra.com.networklibrary.entity;

import java.util.List;

public class HomeBannerBean {


    private List<BannerViewsBean> bannerViews;

    public List<BannerViewsBean> getBannerViews() {
        return bannerViews;
    }

    public void setBannerViews(List<BannerViewsBean> bannerViews) {
        this.bannerViews = bannerViews;
    }

}
