// Stand-in for the app's ctrip.android.basebusiness.permission.PermissionUtils (not available
// here): whether runtime permissions are granted.
package ctrip.android.basebusiness.permission;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    /** whether every permission is granted to the app */
    public static boolean hasSelfPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
