// Stand-in for the app's ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl (not available
// here): the app's ILocationPermissionHandler. A granted (fine or coarse) location permission lets
// the page locate; a missing one is asked of the user (through a small fragment that receives the
// system's answer, after a toast of the page's reason when it gives one) when the page allows it.
// A fix is precise enough with WLAN on; with it off, a dialog offers the WLAN settings.
package ctrip.base.ui.dialog.location;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LocationPermissionHandlerImpl implements ILocationPermissionHandler {

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final int REQUEST_LOCATION = 0x4c4f;
    private static final String REQUEST_FRAGMENT_TAG = "location_permission_request";

    private static LocationPermissionHandlerImpl instance;

    public static synchronized LocationPermissionHandlerImpl getInstance() {
        if (instance == null) {
            instance = new LocationPermissionHandlerImpl();
        }
        return instance;
    }

    @Override
    public void handleLocationPermission(Activity activity, boolean request, OnHandleLocationPermissionListener listener) {
        handleLocationPermission(activity, request, listener, null);
    }

    @Override
    public void handleLocationPermission(Activity activity, boolean request, OnHandleLocationPermissionListener listener, String message) {
        if (activity == null || listener == null) {
            return;
        }
        if (hasLocationPermission(activity)) {
            listener.onPermissionGranted();
        } else if (request && activity instanceof FragmentActivity && !((FragmentActivity) activity).isFinishing()) {
            if (message != null && !message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
            PermissionRequestFragment fragment = new PermissionRequestFragment();
            fragment.listener = listener;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, REQUEST_FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            listener.onCanceled();
        }
    }

    @Override
    public void handleLowPrecision(final Activity activity, final OnHandleLowPrecisionListener listener) {
        if (listener == null) {
            return;
        }
        WifiManager wifiManager = activity == null ? null
                : (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null || wifiManager.isWifiEnabled() || activity.isFinishing()) {
            listener.noNeedOpenWifi();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("开启WLAN可提高定位精度")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        listener.onHandled();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCanceled();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private static boolean hasLocationPermission(Context context) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** asks the system for the location permission and hands its answer to the listener */
    public static class PermissionRequestFragment extends Fragment {
        OnHandleLocationPermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                remove();
                return;
            }
            requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_LOCATION) {
                return;
            }
            boolean granted = false;
            for (int result : grantResults) {
                granted |= result == PackageManager.PERMISSION_GRANTED;
            }
            OnHandleLocationPermissionListener told = listener;
            listener = null;
            remove();
            if (told != null) {
                if (granted) {
                    told.onPermissionGranted();
                } else {
                    told.onCanceled();
                }
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
