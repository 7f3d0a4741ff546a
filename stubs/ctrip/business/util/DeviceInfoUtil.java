// Stand-in for the app's ctrip.business.util.DeviceInfoUtil (not available here): facts about the
// device and its screen.
package ctrip.business.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONObject;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

public class DeviceInfoUtil {

    /** the dip length in pixels of the app's screen */
    public static int getPixelFromDip(float dip) {
        return DeviceUtil.getPixelFromDip(dip);
    }

    /** the dip length in pixels of the given metrics */
    public static int getPixelFromDip(DisplayMetrics metrics, float dip) {
        return Math.round(dip * metrics.density);
    }

    /** width and height in pixels of the given metrics */
    public static float[] getScreenSize(DisplayMetrics metrics) {
        return new float[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** the device's brand, model and system as a JSON object */
    public static JSONObject getDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("os", "Android");
            info.put("osVersion", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return info;
    }

    /** whether the app's screen is large or bigger */
    public static boolean isTablet() {
        Context context = FoundationContextHolder.getApplication();
        if (context == null) {
            return false;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
