// Stand-in for the app's ctrip.base.core.util.CommonUtil (not available here): the app's toasts
// and its device fixes for web views.
package ctrip.base.core.util;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Toast;

import ctrip.base.component.CtripBaseApplication;

public class CommonUtil {

    /** a short toast, shown on the main thread */
    public static void showToast(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    /** a short toast, posted to the main thread from any thread */
    public static void showToastOnUiThread(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    /** a long toast, for a longer text */
    public static void showMoreToast(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    /**
     * Applies the app's fixes for phone models whose web views misdraw. The app's list of such
     * models is not here, so the web view is left as it is.
     */
    public static void processSpecialModel(WebView webView) {
    }

    private static void toast(final String text, final int duration) {
        final CtripBaseApplication application = CtripBaseApplication.getInstance();
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(application, text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
