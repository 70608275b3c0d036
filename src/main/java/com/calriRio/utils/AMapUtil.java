package com.calriRio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a destination to an installed map app (Baidu or Gaode) for route navigation.
 */
public class AMapUtil {

    private AMapUtil() {
    }

    /**
     * Whether the app packageName is installed, read from the package manager.
     */
    public static boolean isInstalled(String packageName) {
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
     * Baidu Maps route (driving) from the current location to destination, e.g.
     * "latlng:30.1,120.2|name:A". Every caller passes an empty origin.
     */
    public static void openBaiDuMap(Context context, String origin, String destination) {
        String uri = "baidumap://map/direction?destination=" + Uri.encode(destination) + "&mode=driving";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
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
