package com.calriRio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Hands a destination to an installed map app (Baidu or Gaode) for route navigation.
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * Whether the app packageName is installed, read from the package manager (another app's data
     * folder cannot be seen from here).
     */
    public static boolean isInstallByRead(String packageName) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            app.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Baidu Maps route (driving) to destination, e.g. "latlng:30.1,120.2|name:A". An empty origin
     * starts from the current location.
     */
    public static void openBaiDuMap(Context context, String origin, String destination) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (!TextUtils.isEmpty(origin)) {
            uri.append("origin=").append(Uri.encode(origin)).append("&");
        }
        uri.append("destination=").append(Uri.encode(destination)).append("&mode=driving");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        start(context, intent);
    }

    /**
     * Gaode (AMap) route (driving) from the current location to lat, lon named name.
     */
    public static void openGaoDeMap(Context context, String lat, String lon, String name) {
        String uri = "amapuri://route/plan/?sourceApplication=" + Uri.encode(context.getPackageName())
                + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage("com.autonavi.minimap");
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
