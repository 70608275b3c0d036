package com.calriRio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * value with exactly places decimals, rounded half up: (12.5, 2) gives "12.50", (3.456, 1)
     * gives "3.5".
     */
    public static String getFormatDoubleDecimalPlaces(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Wraps an HTML fragment in a page for a WebView: scaled to the device width, images no wider
     * than the screen. null content gives an empty body.
     */
    public static String getJSContent(String content) {
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:12px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>"
                + (content == null ? "" : content)
                + "</body></html>";
    }

    /**
     * Opens appPkg's page in any app market (market://details?id=appPkg). Every caller passes an
     * empty marketPkg.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No market app on the device.
            e.printStackTrace();
        }
    }
}
