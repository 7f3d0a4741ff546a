// Stand-in for the app's ctrip.base.logical.component.controler.CtripAppController (not available
// here): facts of the app's window.
package ctrip.base.logical.component.controler;

import ctrip.foundation.util.DeviceUtil;

public class CtripAppController {
    /** the window's width in pixels */
    public static int getWindowWidth() {
        return DeviceUtil.getWindowWidth();
    }
}
