/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): one
 * picked picture. path is a readable local file; cutPath is the file to use after the (here
 * skipped) crop step, the same file as path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
        this.cutPath = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
