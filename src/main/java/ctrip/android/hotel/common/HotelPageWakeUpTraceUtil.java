/*
 * Logs paired wake-up traces for the search, list and detail pages. Each First method, given a
 * non-empty guid, logs a trace carrying a timestamp and the guid, then sets that page's static
 * flag. The matching Final method always reports page performance through MarketData. It logs the
 * final trace only if the guid is non-empty and the flag is set, then clears the flag, so at most
 * one final trace follows each first trace per page. The list and detail methods read the guid
 * from a URI via getGuid, while the search methods take it directly.
 */
package ctrip.android.hotel.common;

import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.business.market.MarketData;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelPageWakeUpTraceUtil {

    public static final String SEARCH_WAKEUP_FIRST = "hotel_search_wakeup_first";
    public static final String SEARCH_WAKEUP_FINAL = "hotel_search_wakeup_final";
    public static final String LIST_WAKEUP_FIRST = "hotel_list_wakeup_first";
    public static final String LIST_WAKEUP_FINAL = "hotel_list_wakeup_final";
    public static final String DETAIL_WAKEUP_FIRST = "hotel_detail_wakeup_first";
    public static final String DETAIL_WAKEUP_FINAL = "hotel_detail_wakeup_final";

    /**
     * Parameter names tried by getGuid, the uppercase one first.
     */
    public static final String GUID = "GUID";
    public static final String guid = "guid";

    /**
     * Each flag is set by its First method and cleared by its Final method; a Final call with no
     * prior First, or a repeated Final, logs performance but no final trace.
     */
    public static boolean isSearchHasTraced = false;
    public static boolean isListHasTraced = false;
    public static boolean isDetailHasTraced = false;

    /**
     * An empty or null guid logs nothing and leaves the flag unset.
     */
    public static void traceSearchFristWakeupLog(String guid) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 1) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 1).accessFunc(1, new Object[]{guid}, null);
            return;
        }
        if (!StringUtil.emptyOrNull(guid)) {
            Map<String, Object> extendInfo = new HashMap<>();
            extendInfo.put("Ts", System.currentTimeMillis());
            extendInfo.put("Guid", guid);
            HotelActionLogUtil.logTrace(SEARCH_WAKEUP_FIRST, extendInfo);
            isSearchHasTraced = true;
        }
    }

    /**
     * Unlike the list and detail variants, pageName is passed on as given with no default, and no
     * status is recorded.
     */
    public static void traceSearchFinalWakeupLog(String guid, String pageName) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 2) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 2).accessFunc(2, new Object[]{guid, pageName}, null);
            return;
        }
        Map<String, Object> mapPerformance = new HashMap<>();
        mapPerformance.put("Guid", guid);
        // Performance is reported even for a null or empty guid; the map then carries that Guid
        // value as is.
        MarketData.Instance().logMarketPagePerformance("hotel", pageName, mapPerformance);
        if (!StringUtil.emptyOrNull(guid) && isSearchHasTraced) {
            // The same map is reused, so the final trace carries Guid plus Ts.
            mapPerformance.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(SEARCH_WAKEUP_FINAL, mapPerformance);
            isSearchHasTraced = false;
        }
    }

    public static void traceListFristWakeupLog(Uri uri) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 3) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 3).accessFunc(3, new Object[]{uri}, null);
            return;
        }
        String guid = getGuid(uri);
        if (!StringUtil.emptyOrNull(guid)) {
            Map<String, Object> extendInfo = new HashMap<>();
            extendInfo.put("Ts", System.currentTimeMillis());
            extendInfo.put("Guid", guid);
            HotelActionLogUtil.logTrace(LIST_WAKEUP_FIRST, extendInfo);
            isListHasTraced = true;
        }
    }

    public static void traceListFinalWakeupLog(Uri uri, boolean isSuccess, String pageName) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 4) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 4).accessFunc(4, new Object[]{uri, new Byte(isSuccess ? (byte) 1 : (byte) 0), pageName}, null);
            return;
        }
        String guid = getGuid(uri);
        Map<String, Object> mapPerformance = new HashMap<>();
        mapPerformance.put("Guid", guid);
        // status is "t" or "f" from isSuccess; the final trace below reuses this map, so it
        // carries Guid, status and Ts.
        mapPerformance.put("status", isSuccess ? "t" : "f");
        MarketData.Instance().logMarketPagePerformance("hotel", StringUtil.emptyOrNull(pageName) ? "hotel_inland_list" : pageName, mapPerformance);
        if (!StringUtil.emptyOrNull(guid) && isListHasTraced) {
            mapPerformance.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(LIST_WAKEUP_FINAL, mapPerformance);
            isListHasTraced = false;
        }
    }

    public static void traceDetailFristWakeupLog(Uri uri) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 5) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 5).accessFunc(5, new Object[]{uri}, null);
            return;
        }
        String guid = getGuid(uri);
        if (!StringUtil.emptyOrNull(guid)) {
            Map<String, Object> extendInfo = new HashMap<>();
            extendInfo.put("Ts", System.currentTimeMillis());
            extendInfo.put("Guid", guid);
            HotelActionLogUtil.logTrace(DETAIL_WAKEUP_FIRST, extendInfo);
            isDetailHasTraced = true;
        }
    }

    public static void traceDetailFinalWakeupLog(Uri uri, boolean isSuccess, String pageName) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 6) != null) {
            ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 6).accessFunc(6, new Object[]{uri, new Byte(isSuccess ? (byte) 1 : (byte) 0), pageName}, null);
            return;
        }
        Map<String, Object> mapPerformance = new HashMap<>();
        String guid = getGuid(uri);
        mapPerformance.put("Guid", guid);
        mapPerformance.put("status", isSuccess ? "t" : "f");
        MarketData.Instance().logMarketPagePerformance("hotel", StringUtil.emptyOrNull(pageName) ? "hotel_inland_detail" : pageName, mapPerformance);
        // Clearing the flag here means a second detail Final call without a new First reports only
        // performance.
        if (!StringUtil.emptyOrNull(guid) && isDetailHasTraced) {
            mapPerformance.put("Ts", System.currentTimeMillis());
            HotelActionLogUtil.logTrace(DETAIL_WAKEUP_FINAL, mapPerformance);
            isDetailHasTraced = false;
        }
    }

    /**
     * Looks in the value map that CtripURLUtil builds from the uri: a non-empty GUID entry wins,
     * otherwise the guid entry is returned, possibly null. For example, GUID empty and guid "abc"
     * yields "abc"; a null uri yields null.
     */
    private static String getGuid(Uri uri) {
        if (ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 7) != null) {
            return (String) ASMUtils.getInterface("8400887426e3f3aca438991b0ef41b67", 7).accessFunc(7, new Object[]{uri}, null);
        }
        if (uri != null) {
            HashMap valueMap = CtripURLUtil.getValueMap(uri);
            String guid;
            if (!StringUtil.emptyOrNull((String) valueMap.get(GUID))) {
                guid = (String) valueMap.get(GUID);
            } else {
                guid = (String) valueMap.get(HotelPageWakeUpTraceUtil.guid);
            }
            return guid;
        } else return null;
    }
}
