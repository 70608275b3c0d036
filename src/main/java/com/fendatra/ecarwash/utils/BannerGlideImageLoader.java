/*
 * Loads each banner slide with Glide, passing path straight to load() and cropping to fill. The
 * default image shows while loading and the error image on failure.
 */
package com.fendatra.ecarwash.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendatra.ecarwash.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载器 (Glide)
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.error_img)
                .centerCrop();
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
