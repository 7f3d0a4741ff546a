// Stand-in for the app's ctrip.business.util.CheckDoubleClick (not available here): drops a click
// that comes too soon after the one before.
package ctrip.business.util;

import android.os.SystemClock;

public class CheckDoubleClick {
    private static final long MIN_INTERVAL_MILLIS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MILLIS;

    /** true when less than half a second has passed since the last click that counted */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MILLIS && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
