/*
 * Thin wrappers over android.util.Log that write only when the environment reports a test build;
 * each returns zero whether or not anything was logged.
 */
package ctrip.android.hotel.common;

import android.util.Log;

import ctrip.android.basebusiness.env.Env;

/**
 * Hotel log
 */
public class HotelLog {
    public static int e(String tag, String msg) {
        if (isLogEnabled()) {
            Log.e(tag, msg);
        }
        return 0;
    }

    public static int v(String tag, String msg) {
        if (isLogEnabled()) {
            Log.v(tag, msg);
        }
        return 0;
    }

    public static int w(String tag, String msg) {
        if (isLogEnabled()) {
            Log.w(tag, msg);
        }
        return 0;
    }

    public static int d(String tag, String msg) {
        if (isLogEnabled()) {
            Log.d(tag, msg);
        }
        return 0;
    }

    private static boolean isLogEnabled() {
        // Evaluated on every call rather than cached here.
        return Env.isTestEnv();
    }
}
