// Stand-in for the app's ctrip.base.core.util.CallUtil (not available here): opens the phone's
// dialer on a number.
package ctrip.base.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallUtil {

    /** opens the dialer with the number; the last two arguments (nulls at the module's call) are not used */
    public static void makeCall(Activity activity, String phoneNumber, Object unused1, Object unused2) {
        if (activity == null || phoneNumber == null || phoneNumber.length() == 0) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
