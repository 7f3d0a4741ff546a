// Stand-in for the app's ctrip.foundation.crouter.CTRouter (not available here): the app's URL
// router. A ctrip://wireless/ URL goes first to the hotel module's bus object; a URL that no module
// here takes (H5, React Native, Flutter and other modules' pages) counts as opened in its own host
// and is noted in the opened list and the log.
package ctrip.foundation.crouter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.bus.Bus;

public class CTRouter {
    private static final String TAG = "CTRouter";
    private static final List<String> openedUrls = new ArrayList<>();
    private static final ThreadLocal<String> routing = new ThreadLocal<>();

    /** opens the URL; false for an empty one */
    public static boolean openUri(Context context, String url, String sourceSchema) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL handed back to the router while the hotel module handles it is not handed over again.
        if (url.startsWith("ctrip://wireless/") && !url.equals(routing.get())) {
            String outer = routing.get();
            routing.set(url);
            try {
                Object handled = Bus.callData(context, "hotel/handleURL", Uri.parse(url));
                if (Boolean.TRUE.equals(handled)) {
                    return true;
                }
            } finally {
                routing.set(outer);
            }
        }
        synchronized (openedUrls) {
            openedUrls.add(url);
        }
        Log.i(TAG, "open " + url + (TextUtils.isEmpty(sourceSchema) ? "" : " from " + sourceSchema));
        return true;
    }

    /** the URLs opened outside the hotel module, oldest first */
    public static List<String> getOpenedUrls() {
        synchronized (openedUrls) {
            return new ArrayList<>(openedUrls);
        }
    }
}
