/*
 * Resolves one latitude/longitude pair and hands it to the callback. doLocation() takes the newest
 * cached fix, or else registers mLocationListener for a single update, and both paths end in
 * deliver(). deliver() sets mIsDone before stopping, so a posted fix and a listener update cannot
 * both reach the callback. stopLocation() clears posted runnables and the listener registration
 * together. When there is no cached fix and neither network nor GPS is enabled, the callback never
 * fires.
 */
package com.fendatra.ecarwash.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One-shot location on the platform's LocationManager. doLocation() takes the last known
 * location when there is one, otherwise asks the network (or else GPS) provider for a single
 * update. The callback runs once on the main thread, after which the helper stops.
 * The caller must hold the location permissions.
 */
public class BDLocationHelper {

    private LocationManager mLocationManager;
    private OnGetLocationCallback mOnGetLocationCallback;
    /**
     * Main-looper handler: the cached fix is posted here, and stopLocation() empties its queue.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first non-null fix that deliver() accepts. Both delivery paths run on the main
     * looper, so the check and the set happen on one thread.
     */
    private boolean mIsDone;

    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public BDLocationHelper(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnGetLocationCallback(OnGetLocationCallback onGetLocationCallback) {
        this.mOnGetLocationCallback = onGetLocationCallback;
    }

    /**
     * 开始定位
     */
    @SuppressLint("MissingPermission")
    public void doLocation() {
        // Reset so the helper can be reused; without it, deliver() would drop every fix after the
        // first delivery.
        mIsDone = false;
        Location last = null;
        try {
            // getProviders(true) lists only enabled providers, and the loop keeps the fix with the
            // largest getTime(). For example, network at 1000 ms and GPS at 2500 ms yields the GPS
            // fix.
            for (String provider : mLocationManager.getProviders(true)) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            // A missing permission is only logged; the code falls through to the single-update
            // request, whose SecurityException is also only logged.
            e.printStackTrace();
        }
        if (last != null) {
            // Posted, so a callback set right after doLocation() still receives it.
            final Location location = last;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(location);
                }
            });
            return;
        }
        // Network is preferred over GPS, and only one provider is asked.
        String provider = null;
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            // With no enabled provider the method returns without calling the callback, so the
            // caller gets no signal at all.
            return;
        }
        try {
            // Updates arrive on the main looper, the same thread as the posted runnable, so
            // deliver() always runs on one thread.
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void deliver(Location location) {
        // Null fixes are ignored and do not use up the one-shot.
        if (mIsDone || location == null) {
            return;
        }
        mIsDone = true;
        // Stopping before the callback means a doLocation() made inside the callback is not
        // cancelled by this stop.
        stopLocation();
        if (mOnGetLocationCallback != null) {
            mOnGetLocationCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // A null token removes every pending runnable of this handler, including a cached fix that
        // has not run yet.
        mHandler.removeCallbacksAndMessages(null);
        mLocationManager.removeUpdates(mLocationListener);
    }

    public interface OnGetLocationCallback {
        void onGetLocation(double latitude, double longitude);
    }
}
