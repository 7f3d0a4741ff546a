// Stand-in for the app's ctrip.foundation.util.NetworkStateUtil (not available here): the state of
// the device's network, read from the ConnectivityManager.
package ctrip.foundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ctrip.foundation.FoundationContextHolder;

public class NetworkStateUtil {

    /** whether the device has a connected network */
    public static boolean checkNetworkState() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /** "WIFI", "4G"-like mobile names, or "None" without a network */
    public static String getNetworkTypeInfo() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "None";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : subtype;
    }

    private static NetworkInfo activeNetwork() {
        Context context = FoundationContextHolder.getApplication();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
