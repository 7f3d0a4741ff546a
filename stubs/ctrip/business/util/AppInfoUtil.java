// Stand-in for the app's ctrip.business.util.AppInfoUtil (not available here): facts about the
// running app.
package ctrip.business.util;

import android.content.Context;

import ctrip.foundation.util.DeviceUtil;

public class AppInfoUtil {

    /** the package's version name, "" when it has none */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        return DeviceUtil.getStatusBarHeight(context);
    }
}
