/*
 * Reports a click as too fast when it comes within one second of the last accepted click, unless
 * ASMUtils returns an interface for its key, whose answer is used instead.
 */
package ctrip.android.hotel.view.UI.filter;

import com.miderel.patchdispatcher.ASMUtils;

class ClickThrottle {
    private static long lastClickTime;

    public static boolean isFastClick() {
        if (ASMUtils.getInterface("73b0efd62e94536d11f269a3c8901173", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("73b0efd62e94536d11f269a3c8901173", 1).accessFunc(1, new Object[0], null)).booleanValue();
        }
        long currentTimeMS = System.currentTimeMillis();
        long elapsedTime = currentTimeMS - ClickThrottle.lastClickTime;
        // Only a gap strictly between 0 and 1000 ms counts as fast, and then the stored time is
        // not updated. For example, with an accepted click at 5000 and calls at 5400 and 6100,
        // both are fast because each is measured from 5000.
        if (((long) 0) < elapsedTime && elapsedTime < ((long) 1000)) {
            return true;
        }
        ClickThrottle.lastClickTime = currentTimeMS;
        return false;
    }
}
