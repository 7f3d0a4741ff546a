// Stand-in for the app's ctrip.foundation.util.UBTLogUtil (not available here): the user-behaviour
// log. Nothing is sent anywhere; each event is written to android.util.Log.
package ctrip.foundation.util;

import android.util.Log;

import java.util.Map;

public class UBTLogUtil {
    private static final String TAG = "UBT";
    private static int pageviewIdentify;

    /** a new id for a page view, one higher than the last */
    public static synchronized int createPageviewIdentify() {
        return ++pageviewIdentify;
    }

    public static void logPageView(String pageCode, Map<String, ?> data) {
        Log.d(TAG, "pageview " + pageCode + " " + data);
    }

    public static void logPageView(String pageCode, Map<String, ?> data, Map<String, ?> options) {
        Log.d(TAG, "pageview " + pageCode + " " + data + " " + options);
    }

    static void endPageView() {
        Log.d(TAG, "pageview end");
    }

    public static void logTrace(String code, Map<String, ?> data) {
        Log.d(TAG, "trace " + code + " " + data);
    }

    public static void logDevTrace(String code, Map<String, ?> data) {
        Log.d(TAG, "devtrace " + code + " " + data);
    }

    public static void logMetric(String code, Number value, Map<String, ?> data) {
        Log.d(TAG, "metric " + code + "=" + value + " " + data);
    }

    public static void logMarketingWithPageCode(String code, Map<String, ?> data) {
        Log.d(TAG, "marketing " + code + " " + data);
    }
}
