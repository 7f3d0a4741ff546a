// Stand-in for the app's ctrip.base.logical.util.ShareUtil (not available here): sends the booking
// to the user's messages from the app's official account on a chat app. No chat app is linked
// here, so the sending is only noted in the log.
package ctrip.base.logical.util;

import android.content.Context;
import android.util.Log;

public class ShareUtil {
    private final Context context;

    private ShareUtil(Context context) {
        this.context = context;
    }

    public static ShareUtil getInstance(Context context) {
        return new ShareUtil(context);
    }

    public void sendInfo2OfficalAccount() {
        Log.i("ShareUtil", "no chat app linked; booking not sent to the official account");
    }
}
