/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions, support-library flavour; not served
 * by any registry here): checks and requests runtime permissions for an Activity or a support
 * Fragment, showing the rationale first when the system asks for one, and turns the request
 * result into onPermissionsGranted / onPermissionsDenied calls.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    /** Receives the outcome of a request made through EasyPermissions. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True when every one of perms is granted (always before Android 6). */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The result arrives in host.onRequestPermissionsResult under requestCode. */
    public static void requestPermissions(final Activity host, String rationale,
                                          final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(host, perms, requestCode);
            return;
        }
        showRationale(host, host, rationale, requestCode, perms, new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(host, perms, requestCode);
            }
        });
    }

    /** The result arrives in host.onRequestPermissionsResult under requestCode. */
    public static void requestPermissions(final Fragment host, String rationale,
                                          final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            host.requestPermissions(perms, requestCode);
            return;
        }
        showRationale(host.getActivity(), host, rationale, requestCode, perms, new Runnable() {
            @Override
            public void run() {
                host.requestPermissions(perms, requestCode);
            }
        });
    }

    /** "取消" on the rationale counts as a denial of every permission asked for. */
    private static void showRationale(Context context, final Object host, String rationale,
                                      final int requestCode, final String[] perms, final Runnable request) {
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.run();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode,
                                    new ArrayList<>(Arrays.asList(perms)));
                        }
                    }
                })
                .show();
    }

    /**
     * Splits the result into granted and denied permissions and tells each receiver that is a
     * PermissionCallbacks: onPermissionsGranted if any were granted, onPermissionsDenied if any
     * were denied.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }
}
