// Stand-in for the UBT library's PxDipUtil (not available here): screen unit conversion.
package com.ctrip.ubt.mobile.util;

import android.content.Context;

public class PxDipUtil {
    /** the dip length in pixels, rounded */
    public static int dip2px(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
