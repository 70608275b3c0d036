/*
 * Uploads pictures as a chain: each success callback calls upFile(index + 1), so request n+1
 * starts only after request n has answered. This keeps mPathList and mUrlList in list order.
 * startUpFile() clears both lists first, so one object can run the chain again. The listener
 * receives exactly one onSuccess or one onFail per chain.
 */
package com.fendatra.ecarwash.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.calriRio.utils.FileUtil;
import com.dalmenia.baseutilslibrary.network.entity.BaseEntity;
import com.dalmenia.baseutilslibrary.network.rx.RxHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import fendatra.com.networklibrary.entity.UpDataImgBean;
import fendatra.com.networklibrary.network.AppApi;
import fendatra.com.networklibrary.network.MyHttpObserver;

/**
 * 图片上传: uploads the (cropped) pictures one after another as base64 through
 * AppApi.upLoadImages, then reports the local paths and the returned urls, each joined by ",",
 * in the order of the list. The first failure stops the upload and is reported.
 */
public class UpFileUtils {

    /**
     * Read by index as the chain advances; the first constructor stores the given list as it is.
     */
    private List<LocalMedia> mLocalMediaList;
    private UpFileDataListener mUpFileDataListener;
    /**
     * Filled only on success, so at onSuccess both lists hold one entry per picture, in matching
     * positions.
     */
    private List<String> mPathList = new ArrayList<>();
    private List<String> mUrlList = new ArrayList<>();

    public UpFileUtils(List<LocalMedia> localMediaList, UpFileDataListener listener) {
        this.mLocalMediaList = localMediaList;
        this.mUpFileDataListener = listener;
    }

    public UpFileUtils(LocalMedia localMedia, UpFileDataListener listener) {
        this.mLocalMediaList = new ArrayList<>();
        this.mLocalMediaList.add(localMedia);
        this.mUpFileDataListener = listener;
    }

    /**
     * 开始上传
     */
    public void startUpFile() {
        mPathList.clear();
        mUrlList.clear();
        upFile(0);
    }

    private void upFile(final int index) {
        // The chain ends here. With 3 pictures, index 3 reports; with an empty list this runs at
        // once and reports "" and "".
        if (index >= mLocalMediaList.size()) {
            mUpFileDataListener.onSuccess(TextUtils.join(",", mPathList), TextUtils.join(",", mUrlList));
            return;
        }
        // Only the cropped file is read and uploaded.
        final String path = mLocalMediaList.get(index).getCutPath();
        byte[] buffer = FileUtil.getFileBuffer(path);
        // An empty buffer ends the chain with code "--". Pictures already uploaded are not
        // reported.
        if (buffer.length == 0) {
            mUpFileDataListener.onFail("--", "图片读取失败");
            return;
        }
        // NO_WRAP keeps the base64 text on one line, with no line breaks.
        String image = Base64.encodeToString(buffer, Base64.NO_WRAP);
        // The suffix is the text after the last dot: "/a/img.png" gives "png", and a path with no
        // dot gives "jpg".
        String suffix = path.contains(".") ? path.substring(path.lastIndexOf('.') + 1) : "jpg";
        AppApi.Api()
                .upLoadImages(image, suffix)
                .compose(RxHelper.io_main())
                .subscribe(new MyHttpObserver<BaseEntity<UpDataImgBean>>() {
                    @Override
                    protected void onSuccessful(BaseEntity<UpDataImgBean> entity) {
                        mPathList.add(path);
                        mUrlList.add(entity.getData().getUrl());
                        upFile(index + 1);
                    }

                    @Override
                    protected void onFailed(String code, String cause) {
                        // The chain stops because upFile(index + 1) is not called. The lists keep
                        // their partial contents until the next startUpFile().
                        mUpFileDataListener.onFail(code, cause);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public interface UpFileDataListener {
        /**
         * @param path 本地图片路径
         * @param url  上传后的图片地址
         */
        void onSuccess(String path, String url);

        void onFail(String code, String msg);
    }
}
