/*
 * Lowers the density of a context's resources so that content is not drawn larger than on a
 * reference screen. adjust reads the live display metrics and compares them with the default
 * density and screen size held in a lazily created AutoSizeConfigModel. It acts only above API 23
 * and when the remote "font_change" flag under "HotelDataConfig" is "1"; it writes a new
 * densityDpi through updateConfiguration and never raises the density.
 */
package ctrip.android.hotel.framework.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AutoSizeConfig {
    /**
     * Created on the first qualifying adjust call and reused afterwards, so the defaults are read
     * from the same model each time.
     */
    public static AutoSizeConfigModel mDefaultConfigModel;

    private static boolean isFontChangeEnabled() {
        return "1".equals(HotelIncrementUtils.getMobileConfig("HotelDataConfig", "font_change"));
    }

    public static void adjust(Context context) {
        float defaultWidth;
        float defaultHeight;
        if (context != null && context.getResources() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.M && isFontChangeEnabled()) {
            if (mDefaultConfigModel == null) {
                mDefaultConfigModel = new AutoSizeConfigModel();
            }
            try {
                Configuration configuration = context.getResources().getConfiguration();
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // If no display is available the metrics stay at zero and the zero checks below
                // skip any change.
                if (!(windowManager == null || windowManager.getDefaultDisplay() == null)) {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }
                int densityDpi = displayMetrics.densityDpi;
                float screenWidth = (float) displayMetrics.widthPixels;
                float screenHeight = (float) displayMetrics.heightPixels;
                int defaultDensityDpi = mDefaultConfigModel.getDefaultDensityDpi();
                Point defaultSize = mDefaultConfigModel.getDefaultScreenSize();
                if (defaultSize != null) {
                    defaultWidth = defaultSize.x;
                } else {
                    defaultWidth = 0.0f;
                }
                if (defaultSize != null) {
                    defaultHeight = defaultSize.y;
                } else {
                    defaultHeight = 0.0f;
                }
                // Every value must be known and non-zero, which also rules out dividing by a zero
                // default width or height.
                if (densityDpi > 0 && defaultDensityDpi > 0 && defaultWidth != 0.0f && defaultHeight != 0.0f && screenWidth != 0.0f && screenHeight != 0.0f) {
                    if (densityDpi != defaultDensityDpi) {
                        // A denser screen is pinned straight to the default, e.g. 640 dpi on a
                        // device whose default is 420 becomes 420.
                        if (densityDpi > defaultDensityDpi) {
                            configuration.densityDpi = defaultDensityDpi;
                            context.getResources().updateConfiguration(configuration, displayMetrics);
                            return;
                        }
                        // Scale the default density by the ratio of the actual screen size to the default one
                        if (screenWidth != defaultWidth) {
                            // Example: default 420 dpi at width 1080 and a screen width of 720
                            // gives round(420 * 720 / 1080) = 280; a current 320 dpi is then
                            // lowered to 280.
                            int round = Math.round(((float) defaultDensityDpi) * (screenWidth / defaultWidth));
                            if (densityDpi > round) {
                                configuration.densityDpi = round;
                                context.getResources().updateConfiguration(configuration, displayMetrics);
                                return;
                            }
                            // When widths differ, height is never consulted; the height rule below
                            // applies only when the widths are equal.
                            return;
                        }
                        if (screenHeight != defaultHeight) {
                            int round2 = Math.round(((float) defaultDensityDpi) * (screenHeight / defaultHeight));
                            if (densityDpi > round2) {
                                configuration.densityDpi = round2;
                                context.getResources().updateConfiguration(configuration, displayMetrics);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
