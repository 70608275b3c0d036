/*
 * Wraps one ImageView so callers can load a URL plainly, a URL cropped to a circle, or a local
 * file with rounded corners. Each method builds its own request options and starts one Glide
 * request bound to the view.
 */
package com.calriRio.utils.glide.glideimageview;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calriRio.utils.Dp2PxUtil;

import java.io.File;

/**
 * Loads images into one ImageView through Glide. The drawable id a caller passes shows while
 * loading and stays when the load fails.
 */
public class GlideImageLoader {

    /**
     * The only target; each request is started with Glide.with on this view and loads into it.
     */
    private final ImageView mImageView;

    private GlideImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * Keeps no state but the view, so wrapping the same view twice behaves the same.
     */
    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public void loadImage(String url, @DrawableRes int placeholderId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId);
        // A new load into this view replaces whatever request Glide was running for it before.
        Glide.with(mImageView).load(url).apply(options).into(mImageView);
    }

    /**
     * Cropped to a circle.
     */
    public void loadCircleImage(String url, @DrawableRes int placeholderId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(placeholderId)
                .circleCrop();
        // circleCrop sets the transformation itself, so the view's scaleType does not shape the
        // result.
        Glide.with(mImageView).load(url).apply(options).into(mImageView);
    }

    /**
     * A local file, center-cropped with corners of radiusDp dp.
     */
    public void loadLocalRoundedImage(String path, int radiusDp, @DrawableRes int errorId) {
        // At density 2.0, 8 dp gives (int)(16 + 0.5) = 16 px.
        int radiusPx = Dp2PxUtil.dip2px(mImageView.getContext(), radiusDp);
        // CenterCrop runs first to fill the target size, then RoundedCorners rounds the cropped
        // bitmap; the other order would round corners that cropping then cuts off.
        RequestOptions options = new RequestOptions()
                .placeholder(errorId)
                .error(errorId)
                .transforms(new CenterCrop(), new RoundedCorners(radiusPx));
        // A missing or unreadable file ends in the errorId drawable.
        Glide.with(mImageView).load(new File(path)).apply(options).into(mImageView);
    }
}
