// Stand-in for the app's ctrip.android.basebusiness.permission.PermissionsDispatcher (not
// available here): checks runtime permissions for a screen, asks the system for them, and hands
// the system's answer to the screen's PermissionListener.
package ctrip.android.basebusiness.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionsDispatcher {

    /**
     * Tells the listener at once that all permissions are granted; else hands it the missing ones
     * (onShowRequestPermissionRationale, with openRationale) to ask for.
     */
    public static void checkPermissions(Activity activity, int requestCode, PermissionListener listener, boolean openRationale, String... permissions) {
        check(activity, requestCode, listener, openRationale, permissions);
    }

    public static void checkPermissionsByFragment(Fragment fragment, int requestCode, PermissionListener listener, boolean openRationale, String... permissions) {
        check(fragment.getActivity(), requestCode, listener, openRationale, permissions);
    }

    /** asks the system for the permissions; the answer comes to the activity's onRequestPermissionsResult */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** asks the system for the permissions; the answer comes to the fragment's onRequestPermissionsResult */
    public static void requestPermissionsByFragment(Fragment fragment, int requestCode, String... permissions) {
        fragment.requestPermissions(permissions, requestCode);
    }

    /** hands the system's answer to the listener: all granted, or some denied */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length != permissions.length) {
            listener.onPermissionsError(requestCode, grantResults, "the permission request was interrupted", permissions);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionsGranted(requestCode, grantResults, permissions);
        } else {
            listener.onPermissionsDenied(requestCode, grantResults, denied.toArray(new String[0]));
        }
    }

    private static void check(Activity activity, int requestCode, PermissionListener listener, boolean openRationale, String... permissions) {
        if (activity == null || listener == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            int[] granted = new int[permissions.length];
            listener.onPermissionsGranted(requestCode, granted, permissions);
        } else {
            listener.onShowRequestPermissionRationale(requestCode, openRationale, missing.toArray(new String[0]));
        }
    }
}
