// Stand-in for the app's ctrip.android.view.urihandle.IntentHandlerUtil (not available here): opens
// the app's URLs (ctrip:// and web pages) from the modules.
package ctrip.android.view.urihandle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.crouter.CTRouter;

public class IntentHandlerUtil {

    /** whether the URL is one the app opens: a ctrip:// URL or a web page */
    public static boolean isJumpByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return lower.startsWith("ctrip://") || lower.startsWith("http://") || lower.startsWith("https://");
    }

    /** opens the URL from the screen in front */
    public static void jumpByUrl(String url) {
        if (!isJumpByUrl(url)) {
            return;
        }
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        Activity current = application == null ? null : application.getCurrentActivity();
        CtripH5Manager.openUrl(current != null ? current : application, url, "");
    }

    /** opens the intent's URL from the activity; finishCurrent closes the activity after */
    public static void handleUri(Activity activity, Intent intent, boolean finishCurrent) {
        Uri uri = intent == null ? null : intent.getData();
        if (activity == null || uri == null) {
            return;
        }
        CTRouter.openUri(activity, uri.toString(), null);
        if (finishCurrent) {
            activity.finish();
        }
    }
}
