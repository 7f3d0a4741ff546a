// Stand-in for the app's ctrip.android.basebusiness.utils.CtripNotchUtil (not available here):
// whether the screen has a notch (display cutout), and the insets it leaves safe.
package ctrip.android.basebusiness.utils;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public class CtripNotchUtil {

    public interface NotchScreenCheckListener {
        void onNotchScreenNotExist();

        void onNotchScreenCheckException(NotchScreenCheckException exception);

        void onNotchScreenCheckResult(NotchScreenCheckResult result);
    }

    /** the insets that the notch leaves safe, in pixels */
    public static class NotchScreenCheckResult {
        private final int safeInsetTop;

        public NotchScreenCheckResult(int safeInsetTop) {
            this.safeInsetTop = safeInsetTop;
        }

        public int getSafeInsetTop() {
            return safeInsetTop;
        }
    }

    public static class NotchScreenCheckException extends Exception {
        public NotchScreenCheckException(String message) {
            super(message);
        }
    }

    /** tells the listener what the activity's window knows of the display cutout */
    public static void checkNotchScreen(Activity activity, NotchScreenCheckListener listener) {
        if (listener == null) {
            return;
        }
        if (activity == null) {
            listener.onNotchScreenCheckException(new NotchScreenCheckException("no activity"));
            return;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            listener.onNotchScreenCheckException(new NotchScreenCheckException("the window is not attached yet"));
            return;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) {
            listener.onNotchScreenNotExist();
        } else {
            listener.onNotchScreenCheckResult(new NotchScreenCheckResult(cutout.getSafeInsetTop()));
        }
    }
}
