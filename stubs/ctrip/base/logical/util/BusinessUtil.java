// Stand-in for the app's ctrip.base.logical.util.BusinessUtil (not available here): moves between
// the app's screens.
package ctrip.base.logical.util;

import android.app.Activity;
import android.content.Intent;

public class BusinessUtil {
    /** goes back to the app's first screen, closing the screens above it */
    public static void goBackTop(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
