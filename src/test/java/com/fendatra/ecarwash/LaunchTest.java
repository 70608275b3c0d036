/*
 * Follows the splash screen to the screen it opens next, for a first run, a later run and a run
 * with a stored session, and checks what happens when location permission is denied. grantLocation
 * grants both location permissions and gives both providers the same fix, so the splash can store
 * a position; launch starts the splash, lets 600 ms of its delayed work pass and returns the
 * intent it started. Hawk is cleared before each test but not between the two launches inside one
 * test, so what the first run stores shapes the second.
 */
package com.fendatra.ecarwash;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.fendatra.ecarwash.ui.login.GuideActivity;
import com.fendatra.ecarwash.ui.login.LoginActivity;
import com.fendatra.ecarwash.ui.login.SplashActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** Grants both location permissions and gives the location provider a fix. */
    static void grantLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    private Intent launch() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Time on the main looper lets the splash's delayed step run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return nextStarted(splash);
    }

    @Test
    public void firstRunStoresTheLocationAndOpensTheGuideOnce() {
        grantLocation(30.27, 120.15);
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The fix from grantLocation is kept in Hawk as LATITUDE and LONGITUDE.
        assertEquals(30.27, Hawk.<Double>get("LATITUDE"), 1e-9);
        assertEquals(120.15, Hawk.<Double>get("LONGITUDE"), 1e-9);

        // Same test, so Hawk still holds the first run's state: the guide is skipped and login is
        // told to go on to the main screen.
        next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginActivity.NEXT_TO_MAIN_ACTIVITY, next.getIntExtra(LoginActivity.NEXT_TO_WHERE, -1));
    }

    @Test
    public void aStoredSessionGoesStraightToMain() {
        grantLocation(30.27, 120.15);
        Hawk.put("app_is_first_install", false);
        // Only the next intent is checked, so this sid need not exist on the server.
        Hawk.put("hawk_session_sid", "sid");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aDeniedPermissionOpensTheSettingsDialog() {
        // No location is granted, so the splash asks for both permissions; denying both brings up
        // the dialog offering the settings.
        SplashActivity splash = start(SplashActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("需要获取位置信息权限，是否打开设置？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
