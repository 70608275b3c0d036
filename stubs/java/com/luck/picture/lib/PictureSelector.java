/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): opens
 * the platform's image picker (ACTION_GET_CONTENT on image/*) or camera (ACTION_IMAGE_CAPTURE,
 * which hands back a thumbnail bitmap) for a request code of an Activity, and
 * turns the returned Intent into LocalMedia naming a readable file in the picker's cache folder.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** Kept from create() so that obtainMultipleResult can copy a content:// pick to a file. */
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    /** The result comes back to activity.onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks from the gallery (mimeType: PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    /** Takes a photo with the camera (mimeType: PictureMimeType.ofImage()). */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture in a picker or camera result: one LocalMedia whose cutPath names a
     * readable file (a file:// pick as is, a content:// pick or camera bitmap copied into the
     * picker's cache folder). Empty when data is null or holds no picture.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        String path = null;
        try {
            Uri uri = data.getData();
            if (uri != null) {
                if ("file".equals(uri.getScheme())) {
                    path = uri.getPath();
                } else if (sAppContext != null) {
                    File file = newCacheFile();
                    InputStream in = sAppContext.getContentResolver().openInputStream(uri);
                    if (in != null) {
                        OutputStream out = new FileOutputStream(file);
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        out.close();
                        in.close();
                        path = file.getAbsolutePath();
                    }
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap
                    && sAppContext != null) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                File file = newCacheFile();
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                path = file.getAbsolutePath();
            }
        } catch (IOException e) {
            path = null;
        }
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }

    private static File newCacheFile() {
        return new File(PictureFileUtils.getPictureCacheDir(sAppContext),
                "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
