/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): one
 * picked picture. cutPath is the file to use after the (here skipped) crop step: the picked
 * readable local file itself.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String cutPath;

    public LocalMedia(String path) {
        this.cutPath = path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
