/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served by any registry here): the
 * folder where picked pictures are copied (cache dir/picture_cache), and its clean-up.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** The picker's copy folder, created if missing. */
    public static File getPictureCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_cache");
        dir.mkdirs();
        return dir;
    }

    /** Deletes every file the picker left in its copy folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getPictureCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
