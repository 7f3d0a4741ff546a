// Stand-in for the app's ctrip.business.share.util.CTShareUtil (not available here): what the
// device can share through.
package ctrip.business.share.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CTShareUtil {
    private final Context context;

    private CTShareUtil(Context context) {
        this.context = context;
    }

    public static CTShareUtil getInstance(Context context) {
        return new CTShareUtil(context);
    }

    /** whether an app on the device can send a text message */
    public boolean isSMSIntentAvailable() {
        return context != null && new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                .resolveActivity(context.getPackageManager()) != null;
    }
}
