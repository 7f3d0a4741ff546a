/*
 * Sends paired wake-up traces for the hotel search, list and detail pages. Each page's first call
 * logs a timestamped trace with the guid and sets that page's static flag. Each final call always
 * logs page performance through MarketData. It logs its own final trace only when the guid is
 * non-empty and the flag is set, then clears the flag. A final trace therefore goes out once per
 * preceding first trace, and a final call without a first call sends only the performance data.
 */
package ctrip.android.hotel.framework.utils;

import android.net.Uri;

import ctrip.business.market.MarketData;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelPageWakeUpTraceUtil {
    /**
     * 质量监控信春输出点，首屏唤醒上行
     */
    public static final String SEARCH_WAKEUP_FIRST = "hotel_search_wakeup_first";
    /**
     * 质量监控信春输出点，总唤醒点上行
     */
    public static final String SEARCH_WAKEUP_FINAL = "hotel_search_wakeup_final";
    /**
     * 标识，首屏唤醒上行
     */
    public static boolean isSearchHasTraced;
    /**
     * The list and detail pairs follow the same first/final scheme as the search constants above,
     * each with its own flag.
     */
    public static final String LIST_WAKEUP_FIRST = "hotel_list_wakeup_first";
    public static final String LIST_WAKEUP_FINAL = "hotel_list_wakeup_final";
    public static boolean isListHasTraced;
    public static final String DETAIL_WAKEUP_FIRST = "hotel_detail_wakeup_first";
    public static final String DETAIL_WAKEUP_FINAL = "hotel_detail_wakeup_final";
    public static boolean isDetailHasTraced;
    /**
     * The two query parameter names that getGuid looks up; the upper-case one is tried first.
     */
    public static final String GUID = "GUID";
    public static final String guid = "guid";


    /**
     * 首屏唤醒上行
     */
    public static void traceSearchFristWakeupLog(String guid) {
        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        HashMap<String, Object> attrParams = new HashMap<>();
        attrParams.put("Ts", System.currentTimeMillis());
        attrParams.put("Guid", guid);
        HotelActionLogUtil.logTrace(SEARCH_WAKEUP_FIRST, attrParams);
        // This flag is what allows the next traceSearchFinalWakeupLog call to send its final
        // trace.
        isSearchHasTraced = true;
    }

    /**
     * 总唤醒点上行
     */
    public static void traceSearchFinalWakeupLog(String guid, String pageName) {
        HashMap<String, Object> attrParams = new HashMap<>();
        // Guid is put even when empty, because the performance log below is sent before the guid
        // check.
        attrParams.put("Guid", guid);
        // 程序运行性能数据采集打点
        MarketData.Instance().logMarketPagePerformance("hotel", pageName, attrParams);

        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        // 有上行打点才会上行
        if (isSearchHasTraced) {
            attrParams.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(SEARCH_WAKEUP_FINAL, attrParams);
            // Clearing the flag stops a second final call from logging again until a new first
            // call sets it.
            isSearchHasTraced = false;
        }
    }

    public static void traceListFristWakeupLog(Uri uri) {
        String guid = getGuid(uri);
        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        HashMap<String, Object> attrParams = new HashMap<>();
        attrParams.put("Ts", System.currentTimeMillis());
        attrParams.put("Guid", guid);
        HotelActionLogUtil.logTrace(LIST_WAKEUP_FIRST, attrParams);
        isListHasTraced = true;
    }

    public static void traceListFinalWakeupLog(Uri uri, boolean success, String pageName) {
        String guid = getGuid(uri);
        HashMap<String, Object> attrParams = new HashMap<>();
        attrParams.put("Guid", guid);
        // status is "t" on success and "f" otherwise. An empty pageName falls back to
        // "hotel_inland_list" for the performance log.
        attrParams.put("status", success ? "t" : "f");
        // 程序运行性能数据采集打点
        MarketData.Instance().logMarketPagePerformance("hotel", StringUtil.emptyOrNull(pageName) ? "hotel_inland_list" : pageName, attrParams);

        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        // 有上行打点才会上行
        if (isListHasTraced) {
            // This Ts records the time of the final trace, separate from the one taken in the
            // first call.
            attrParams.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(LIST_WAKEUP_FINAL, attrParams);
            isListHasTraced = false;
        }
    }

    public static void traceDetailFristWakeupLog(Uri uri) {
        String guid = getGuid(uri);

        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        HashMap<String, Object> attrParams = new HashMap<>();
        attrParams.put("Ts", System.currentTimeMillis());
        attrParams.put("Guid", guid);
        HotelActionLogUtil.logTrace(DETAIL_WAKEUP_FIRST, attrParams);
        isDetailHasTraced = true;
    }

    public static void traceDetailFinalWakeupLog(Uri uri, boolean success, String pageName) {
        HashMap<String, Object> attrParams = new HashMap<>();
        String guid = getGuid(uri);
        attrParams.put("Guid", guid);
        // Same scheme as the list version; an empty pageName falls back to "hotel_inland_detail".
        attrParams.put("status", success ? "t" : "f");
        // 程序运行性能数据采集打点
        MarketData.Instance().logMarketPagePerformance("hotel", StringUtil.emptyOrNull(pageName) ? "hotel_inland_detail" : pageName, attrParams);

        // guid 为空，不打点
        if (StringUtil.emptyOrNull(guid)) {
            return;
        }
        // 有上行打点才会上行
        if (isDetailHasTraced) {
            attrParams.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(DETAIL_WAKEUP_FINAL, attrParams);
            isDetailHasTraced = false;
        }
    }

    private static String getGuid(Uri uri) {
        // A null uri gives a null guid, which callers treat as empty and skip their traces. The
        // final callers still log performance.
        if (uri == null) return null;
        HashMap<String, String> valueMap = CtripURLUtil.getValueMap(uri);
        String wxGuid = valueMap.get(GUID);
        // GUID wins when non-empty; otherwise the lowercase "guid" value is read. For example,
        // "?guid=abc" returns "abc", "?GUID=X&guid=y" returns "X", and neither parameter gives
        // null.
        return valueMap.get(StringUtil.emptyOrNull(wxGuid) ? guid : GUID);
    }

}
