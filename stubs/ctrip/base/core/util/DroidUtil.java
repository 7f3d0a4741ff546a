// Stand-in for the app's ctrip.base.core.util.DroidUtil (not available here): facts of the device.
package ctrip.base.core.util;

import android.content.res.Configuration;

import ctrip.base.component.CtripBaseApplication;

public class DroidUtil {

    /** whether the device is a tablet: a large or extra-large screen */
    public static boolean isTablet() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        if (application == null) {
            return false;
        }
        int size = application.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
