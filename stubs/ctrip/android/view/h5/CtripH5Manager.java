// Stand-in for the app's ctrip.android.view.h5.CtripH5Manager (not available here): opens pages
// for the modules: web pages (http, https, file) in the app's H5 container, other URLs (ctrip://
// and the other hosts' pages) through the app's router.
package ctrip.android.view.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ctrip.android.bus.Bus;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.foundation.crouter.CTRouter;

public class CtripH5Manager {

    /** opens the URL: a web page in the H5 container, else through the router */
    public static void openUrl(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (isWebUrl(url)) {
            goToH5Container(context, url, title);
        } else {
            CTRouter.openUri(context, url, null);
        }
    }

    /** shows the web page in the H5 container, under the title when one is given */
    public static void goToH5Container(Context context, String url, String title) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, H5Container.class);
        intent.putExtra(H5Fragment.LOAD_URL, url);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("url title", title);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** shows a module's page: the module (over the bus) makes its URL from the page data */
    public static void goToH5Container(Activity activity, H5JumpModel jumpModel) {
        if (activity == null || jumpModel == null || jumpModel.modelType != 1) {
            return;
        }
        Object url = Bus.callData(activity, "hotel/h5_makeUrl", String.valueOf(jumpModel.hotelActionType), jumpModel.cacheBean);
        if (url != null) {
            goToH5Container(activity, url.toString(), "");
        }
    }

    /** shows an advertisement's page */
    public static void goToH5AdvContainer(Activity activity, String url) {
        openUrl(activity, url, "");
    }

    private static boolean isWebUrl(String url) {
        String lower = url.toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://");
    }
}
