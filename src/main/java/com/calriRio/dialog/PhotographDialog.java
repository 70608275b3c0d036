/*
 * Offers camera, album or cancel in a full-width sheet pinned to the bottom of the window. Each
 * tap first dismisses the sheet. Camera and album then start PictureSelector on the owning
 * activity, so the picked image reaches that activity rather than a fragment. Cancel only
 * dismisses.
 */
package com.calriRio.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calriRio.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Bottom sheet for a head photo: take one with the camera or pick one from the album (one image,
 * cropped square). The picture comes back to the activity's onActivityResult under requestCode;
 * read it with PictureSelector.obtainMultipleResult.
 */
public class PhotographDialog extends Dialog implements View.OnClickListener {

    private final Activity mActivity;
    private final int mRequestCode;

    public PhotographDialog(Context context, int requestCode) {
        super(context, R.style.BaseDialogStyle);
        // The context must be an Activity, or this cast throws ClassCastException. PictureSelector
        // is created on this activity so the result is delivered to it.
        mActivity = (Activity) context;
        mRequestCode = requestCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photograph);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_dialog_camera).setOnClickListener(this);
        findViewById(R.id.tv_dialog_album).setOnClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the picker launches, so the sheet is already gone when the picker
        // screen returns.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_dialog_camera) {
            PictureSelector.create(mActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .forResult(mRequestCode);
        } else if (id == R.id.tv_dialog_album) {
            // The album grid hides its own camera entry (isCamera false), leaving new photos to
            // the camera button. Both paths crop to a 1:1 ratio before returning.
            PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(1)
                    .isCamera(false)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .forResult(mRequestCode);
        }
    }
}
