// Stand-in for the app's album DensityUtils (not available here): screen unit conversion.
package ctrip.business.pic.album.utils;

import android.content.Context;

public class DensityUtils {
    /** the dp length in pixels, rounded */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
