package com.calriRio.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logging through android.util.Log under one tag, only while isDebug() is true.
 */
public class L {

    private static final String TAG = "L";

    private static final boolean sDebug = true;

    private L() {
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void v(String msg) {
        if (sDebug) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Pretty-prints a JSON object or array (indent 4); other text is logged as it is.
     */
    public static void j(String json) {
        if (!sDebug) {
            return;
        }
        String text = String.valueOf(json).trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException e) {
            // Not valid JSON: logged unformatted.
        }
        Log.d(TAG, text);
    }
}
