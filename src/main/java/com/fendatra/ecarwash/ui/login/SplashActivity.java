/*
 * Gates app startup. It asks for location permission, takes one location fix and stores latitude
 * and longitude in Hawk, then routes onward after 500 ms. A first run goes to GuideActivity and
 * clears the app_is_first_install flag. Later runs go to MainActivity when a session id is stored,
 * and otherwise to LoginActivity told to continue to MainActivity. A denial opens the settings
 * dialog, and coming back from settings either resumes location or closes the splash.
 */
package com.fendatra.ecarwash.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.calriRio.utils.L;
import com.fendatra.ecarwash.MainActivity;
import com.fendatra.ecarwash.R;
import com.fendatra.ecarwash.utils.BDLocationHelper;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * EasyPermissions passes this code back with the result of the permission request.
     */
    private static final int RC_LOCATION = 123;
    /**
     * hasPermissions is true only when both coarse and fine location are granted.
     */
    private static final String[] LOCATION_PERMS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private double mLatitude;
    private double mLongitude;
    private BDLocationHelper mBDLocationHelper;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;
        requestPermissions();
    }

    private void requestPermissions() {
        if (EasyPermissions.hasPermissions(this, LOCATION_PERMS)) {
            getLocation();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要获取您的位置信息，请开启定位权限", RC_LOCATION,
                    LOCATION_PERMS);
        }
    }

    private void getLocation() {
        // A new helper is created on each call, and onDestroy stops the most recent one.
        mBDLocationHelper = new BDLocationHelper(this);
        mBDLocationHelper.doLocation();
        mBDLocationHelper.setOnGetLocationCallback(new BDLocationHelper.OnGetLocationCallback() {
            @Override
            public void onGetLocation(double latitude, double longitude) {
                // Stored as doubles; HomeOrderListFragment later reads them back and turns them
                // into text for its requests.
                Hawk.put("LATITUDE", latitude);
                Hawk.put("LONGITUDE", longitude);
                jump();
            }
        });
    }

    private void jump() {
        // Routing waits 500 ms after the location arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The default of true makes a missing key count as a first install.
                boolean isFirst = Hawk.get("app_is_first_install", true);
                if (isFirst) {
                    // The flag is cleared before leaving, so the next launch skips the guide.
                    Hawk.put("app_is_first_install", false);
                    startActivity(new Intent(mContext, GuideActivity.class));
                } else {
                    // Any stored session id counts as logged in; its value is not checked.
                    boolean isLogin = Hawk.get("hawk_session_sid") != null;
                    if (!isLogin) {
                        Bundle nextToMain = new Bundle();
                        nextToMain.putInt(LoginActivity.NEXT_TO_WHERE, LoginActivity.NEXT_TO_MAIN_ACTIVITY);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtras(nextToMain);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
                // The transition is set after startActivity and before finish, so it applies to
                // this switch.
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                finish();
            }
        }, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog's result comes back in onActivityResult under
        // DEFAULT_SETTINGS_REQ_CODE.
        showAppSettingsDialog();
    }

    private void showAppSettingsDialog() {
        new AppSettingsDialog.Builder(this)
                .setTitle("提示")
                .setRationale("需要获取位置信息权限，是否打开设置？")
                .setPositiveButton("是")
                .setNegativeButton("否")
                .build()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen goes on to location if permission was granted there,
        // and closes the splash otherwise.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, LOCATION_PERMS)) {
                getLocation();
                return;
            }
            L.d("权限返回失败");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBDLocationHelper != null) {
            // Stops location work so the helper does not keep running after the splash closes.
            mBDLocationHelper.stopLocation();
        }
    }
}
