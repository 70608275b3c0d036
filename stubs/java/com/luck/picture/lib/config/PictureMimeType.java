/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): the
 * media type a picker is opened on. Only images are supported.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
