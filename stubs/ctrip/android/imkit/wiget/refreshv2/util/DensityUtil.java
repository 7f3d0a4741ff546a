// Stand-in for the chat kit's DensityUtil (not available here): screen unit conversion.
package ctrip.android.imkit.wiget.refreshv2.util;

import ctrip.foundation.FoundationContextHolder;

public class DensityUtil {
    /** the pixel length in dp of the app's screen */
    public static float px2dp(float px) {
        return px / FoundationContextHolder.getApplication().getResources().getDisplayMetrics().density;
    }
}
