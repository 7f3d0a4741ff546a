// Stand-in for the app's user-behaviour log helper CtripActionLogUtil (not available here). The
// module imports it under ctrip.base.logical.util and ctrip.business.ubt; this is the one copy.
// Every event goes to UBTLogUtil.
package ctrip.base.logical.util;

import java.util.HashMap;
import java.util.Map;

import ctrip.base.logical.model.CtripActionObject;
import ctrip.foundation.util.UBTLogUtil;

public class CtripActionLogUtil {

    public static int createPageviewIdentify() {
        return UBTLogUtil.createPageviewIdentify();
    }

    /** a click or other action of the user */
    public static void logCode(String code) {
        UBTLogUtil.logTrace(code, null);
    }

    public static void logCode(String code, Map<String, ?> data) {
        UBTLogUtil.logTrace(code, data);
    }

    public static void logDevTrace(String code) {
        UBTLogUtil.logDevTrace(code, null);
    }

    public static void logTrace(String code, Object value) {
        UBTLogUtil.logTrace(code, asMap(value));
    }

    public static void logTrace(String code, Object value, Map<String, String> context) {
        Map<String, Object> data = new HashMap<>(asMap(value));
        if (context != null) {
            data.putAll(context);
        }
        UBTLogUtil.logTrace(code, data);
    }

    /** an event whose data is gathered before it is sent */
    public static CtripActionObject logTraceWithCode(String code) {
        return new CtripActionObject(code);
    }

    public static void logMarketing(String code, Map<String, ?> data) {
        UBTLogUtil.logMarketingWithPageCode(code, data);
    }

    public static void logMetrics(String code, Number value, Map<String, ?> data) {
        UBTLogUtil.logMetric(code, value, data);
    }

    public static void logOrder(String orderId, String pageCode, Map<String, ?> data) {
        Map<String, Object> entries = new HashMap<>();
        if (data != null) {
            entries.putAll(data);
        }
        entries.put("orderId", orderId);
        entries.put("pageCode", pageCode);
        UBTLogUtil.logTrace("order", entries);
    }

    public static void logPage(String pageCode) {
        UBTLogUtil.logPageView(pageCode, null);
    }

    public static void logPage(String pageCode, Map<String, ?> data) {
        UBTLogUtil.logPageView(pageCode, data);
    }

    public static void logPage(String pageCode, Map<String, ?> data, Map<String, ?> options) {
        UBTLogUtil.logPageView(pageCode, data, options);
    }

    /** the page trace of a screen (an activity or a fragment) */
    public static void logServerPageMapTrace(Object screen, String pageCode, Map<String, ?> data) {
        Map<String, Object> entries = new HashMap<>();
        if (data != null) {
            entries.putAll(data);
        }
        entries.put("screen", screen == null ? "" : screen.getClass().getName());
        UBTLogUtil.logTrace("pagemap_" + pageCode, entries);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ?> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, ?>) value;
        }
        Map<String, Object> map = new HashMap<>();
        if (value != null) {
            map.put("value", value);
        }
        return map;
    }
}
