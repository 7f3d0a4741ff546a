/*
 * Supplies baseline display values: the device's stable density in dpi, and the pixel width and
 * height from the system-wide display metrics.
 */
package ctrip.android.hotel.framework.utils;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕的默认参数：系统默认（未经用户调整显示大小）的密度与整屏尺寸
 */
public class AutoSizeConfigModel {

    public int getDefaultDensityDpi() {
        return DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    public Point getDefaultScreenSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
