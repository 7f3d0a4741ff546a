// Stand-in for the app's ctrip.business.ubt.UBTLogExtraUtil (not available here): extra
// user-behaviour events; they go to the same log as CtripActionLogUtil's.
package ctrip.business.ubt;

import java.util.Map;

import ctrip.base.logical.util.CtripActionLogUtil;

public class UBTLogExtraUtil {
    /** the page trace of a screen (an activity or a fragment) */
    public static void logServerPageMapTrace(Object screen, String pageCode, Map<String, ?> data) {
        CtripActionLogUtil.logServerPageMapTrace(screen, pageCode, data);
    }
}
