/*
 * Writes frame-rate log lines under the tag HotelFps, debug at debug level and print at info
 * level, each only when isEnabled holds.
 */
package ctrip.android.hotel.monitor.pagesmoothperformancemonitor;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.LogUtil;

/**
 * Log of the frame-rate monitor, written outside the production environment only.
 */
public class FpsLogger {
    private static final String TAG = "HotelFps";

    public static boolean isEnabled() {
        // Evaluated on each call, not cached.
        return !Env.isProductEnv();
    }

    public static void debug(String message) {
        if (isEnabled()) {
            LogUtil.d(TAG, message);
        }
    }

    public static void print(String content) {
        if (isEnabled()) {
            LogUtil.i(TAG, content);
        }
    }
}
