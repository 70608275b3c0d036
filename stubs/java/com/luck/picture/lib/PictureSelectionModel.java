/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): the
 * option chain after openGallery/openCamera. Each option is stored and returns the chain; the
 * platform picker has no use for them (no in-app grid, preview or crop: the picked file itself is
 * returned as the cut file). forResult starts the picker or the camera.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;

    private int mImageSpanCount;
    private int mSelectionMode;
    private String mOutputCameraPath;
    private boolean mPreviewImage;
    private boolean mPreviewVideo;
    private boolean mEnablePreviewAudio;
    private boolean mZoomAnim;
    private boolean mEnableCrop;
    private boolean mShowCamera;
    private boolean mFreeStyleCropEnabled;
    private boolean mShowCropFrame;
    private boolean mShowCropGrid;
    private boolean mScaleEnabled;
    private boolean mRotateEnabled;
    private List<LocalMedia> mSelectionMedia;
    private int mAspectRatioX;
    private int mAspectRatioY;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        mImageSpanCount = count;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mSelectionMode = mode;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        mOutputCameraPath = path;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        mPreviewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        mPreviewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        mEnablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        mZoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        mEnableCrop = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        mShowCamera = showCamera;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        mFreeStyleCropEnabled = enable;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        mShowCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        mShowCropGrid = show;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        mScaleEnabled = enable;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        mRotateEnabled = enable;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        mSelectionMedia = selected;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
        return this;
    }

    /** Starts the gallery picker or the camera; the result comes back under requestCode. */
    public void forResult(int requestCode) {
        Intent intent;
        if (mCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        mSelector.startActivityForResult(intent, requestCode);
    }
}
