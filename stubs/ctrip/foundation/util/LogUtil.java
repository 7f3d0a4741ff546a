// Stand-in for the app's ctrip.foundation.util.LogUtil (not available here): the app's debug log,
// written to android.util.Log. logTrace and endPageView go on to the UBT log.
package ctrip.foundation.util;

import android.util.Log;

import java.util.Map;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, Throwable tr) {
        Log.d(tag, tr == null ? "null" : tr.toString(), tr);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, tr == null ? "null" : tr.toString(), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** a log line that is written even in a release build */
    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logTrace(String code, Map<String, ?> data) {
        UBTLogUtil.logTrace(code, data);
    }

    /** data of any kind: a Map goes to the UBT log as it is, anything else as its text under "data" */
    public static void logTrace(String code, Object data) {
        if (data == null || data instanceof Map) {
            UBTLogUtil.logTrace(code, (Map<String, ?>) data);
        } else {
            UBTLogUtil.logTrace(code, java.util.Collections.singletonMap("data", String.valueOf(data)));
        }
    }

    /** ends the page view that UBTLogUtil.logPageView began */
    public static void endPageView() {
        UBTLogUtil.endPageView();
    }
}
