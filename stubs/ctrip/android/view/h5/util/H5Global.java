// Stand-in for the app's ctrip.android.view.h5.util.H5Global (not available here): what native
// screens leave for the H5 page that opened them to read back.
package ctrip.android.view.h5.util;

public class H5Global {

    private static volatile String h5WebViewCallbackString;

    public static void setH5WebViewCallbackString(String callbackString) {
        h5WebViewCallbackString = callbackString;
    }

    public static String getH5WebViewCallbackString() {
        return h5WebViewCallbackString;
    }
}
