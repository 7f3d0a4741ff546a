// Stand-in for the app's ctrip.foundation.util.DeviceUtil (not available here): facts about the
// device and its screen, read from the running app's display.
package ctrip.foundation.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ctrip.foundation.FoundationContextHolder;

public class DeviceUtil {

    private static DisplayMetrics metrics() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? new DisplayMetrics() : context.getResources().getDisplayMetrics();
    }

    /** the dip length in pixels, rounded to the nearest pixel */
    public static int getPixelFromDip(float dip) {
        return Math.round(dip * metrics().density);
    }

    public static float getDesity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /** width and height in pixels of the given metrics */
    public static int[] getScreenSize(DisplayMetrics displayMetrics) {
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static int getWindowWidth() {
        return windowSize(false).x;
    }

    public static int getWindowHeight() {
        return windowSize(false).y;
    }

    /** width and height in pixels of the whole display, bars included */
    public static int[] getWindowRealSize() {
        Point size = windowSize(true);
        return new int[]{size.x, size.y};
    }

    @SuppressWarnings("deprecation")
    private static Point windowSize(boolean real) {
        Point size = new Point();
        Context context = FoundationContextHolder.getApplication();
        WindowManager manager = context == null ? null : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            DisplayMetrics displayMetrics = metrics();
            size.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } else if (real) {
            manager.getDefaultDisplay().getRealSize(size);
        } else {
            manager.getDefaultDisplay().getSize(size);
        }
        return size;
    }

    /** the height of the status bar in pixels, 0 when the system has none */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** the build name of the system */
    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    /** the MIUI version name, null on a system that is not MIUI */
    public static String checkAndGetMIUIVersion() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            String value = (String) properties.getMethod("get", String.class).invoke(null, "ro.miui.ui.version.name");
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
