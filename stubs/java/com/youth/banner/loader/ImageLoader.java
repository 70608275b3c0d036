/*
 * Stand-in for youth Banner 1.x (com.youth.banner; not served by any registry here): the image
 * loader a Banner uses for its pages. Subclasses load `path` into the given ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
