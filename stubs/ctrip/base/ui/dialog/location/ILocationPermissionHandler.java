// Stand-in for the app's ctrip.base.ui.dialog.location.ILocationPermissionHandler (not available
// here): makes sure a page may locate the user before it does: the location permission, and a
// precise enough fix (WLAN on).
package ctrip.base.ui.dialog.location;

import android.app.Activity;

public interface ILocationPermissionHandler {

    /** the outcome of handleLocationPermission */
    interface OnHandleLocationPermissionListener {
        /** the page may locate */
        void onPermissionGranted();

        /** the permission is missing and the user was not asked, or refused */
        void onCanceled();

        /** the handler dealt with it otherwise; nothing is left for the page to do */
        void onHandled();
    }

    /** the outcome of handleLowPrecision */
    interface OnHandleLowPrecisionListener {
        /** the fix will be precise enough: the page may locate */
        void noNeedOpenWifi();

        /** the user went to turn WLAN on */
        void onHandled();

        /** the user declined to turn WLAN on */
        void onCanceled();
    }

    /** tells the listener whether the page may locate; asks the user for the permission when it is missing and request is true */
    void handleLocationPermission(Activity activity, boolean request, OnHandleLocationPermissionListener listener);

    /** as above; when the user is asked, the message tells why the page wants the location */
    void handleLocationPermission(Activity activity, boolean request, OnHandleLocationPermissionListener listener, String message);

    /** tells the listener whether the fix will be precise enough; offers to turn WLAN on when it is off */
    void handleLowPrecision(Activity activity, OnHandleLowPrecisionListener listener);
}
