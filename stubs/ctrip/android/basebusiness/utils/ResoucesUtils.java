// Stand-in for the app's ctrip.android.basebusiness.utils.ResoucesUtils (not available here): the
// app's resource measures.
package ctrip.android.basebusiness.utils;

import ctrip.base.component.CtripBaseApplication;

public class ResoucesUtils {

    /** the status bar's height in pixels */
    public static int getStatusBarHeight() {
        return CtripStatusBarUtil.getStatusBarHeight(CtripBaseApplication.getInstance());
    }
}
