/*
 * Holds the image address of one banner slide, read through getImageUrl().
 */
package fendatra.com.networklibrary.entity;

public class BannerViewsBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
