/*
 * Writes debug output to the Android error log, but only when HotelUtils.isDevelopmentEnv() is
 * true; outside that check every method returns without logging. The two room-number methods build
 * the room quantity plus the values of filters of type "29" and pass the result through debugLog
 * under a shared tag. logTraceInfo renders a map as one "key:  value" line per entry.
 */
package ctrip.android.hotel.view.UI.utils;

import android.util.Log;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.HotelRoomListRequest;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.view.common.tools.HotelUtils;

import java.util.Map;

/**
 * @功能 打印信息
 */
public class HotelDebugLogUtil {

    /**
     * Used by both room-number loggers twice: as the log tag and as the first word of the message.
     */
    public static final String sRoomNumAndAdultChildDebugLogTag = "RoomNumAndAdultChildDebugLogTag";

    /**
     * 打印信息（只在开发环境内）
     */
    public static void debugLog(String tag, String msg) {
        if (HotelUtils.isDevelopmentEnv()) {
            // Null tag or message becomes an empty string, so Log.e always receives non-null
            // arguments.
            tag = tag == null ? "" : tag;
            msg = msg == null ? "" : msg;
            Log.e(tag, msg);
        }
    }

    public static void logRoomNumAndAdultChildInfoAboutHotelList(HotelListSearchV2Request request) {
        if (!HotelUtils.isDevelopmentEnv() || request == null || request.queryFilter == null) {
            return;
        }
        String roomNoAndAdultChild = request.roomQuantity + "间";
        for (HotelCommonFilterData filterData : request.queryFilter) {
            if (filterData == null) continue;
            // Only filters of type "29" contribute, each appending a space and its value in list
            // order; quantity 2 with two such filters valued "a" and "b" logs "2间 a b".
            if (filterData.type.equalsIgnoreCase("29")) {
                roomNoAndAdultChild = roomNoAndAdultChild + " " + filterData.value;
            }
        }
        debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " hotel_list: " + roomNoAndAdultChild);
    }

    public static void logRoomNumAndAdultChildInfoAboutRoomPriceList(HotelRoomListRequest request) {
        // Nothing is logged unless querys, which supplies the quantity, and roomFilters are both
        // present.
        if (!HotelUtils.isDevelopmentEnv() || request.querys == null || request.roomFilters == null) {
            return;
        }
        String roomNoAndAdultChild = request.querys.quantity + "间";
        for (HotelCommonFilterData filterData : request.roomFilters) {
            if (filterData == null) continue;
            if (filterData.type.equalsIgnoreCase("29")) {
                roomNoAndAdultChild = roomNoAndAdultChild + " " + filterData.value;
            }
        }
        debugLog(sRoomNumAndAdultChildDebugLogTag, sRoomNumAndAdultChildDebugLogTag + " Room_List: " + roomNoAndAdultChild);
    }

    /**
     * 打印trace信息
     *
     * @param tag      区分不同trace信息
     */
    public static void logTraceInfo(String tag, Map<String, Object> traceMap) {
        if (!HotelUtils.isDevelopmentEnv() || traceMap == null || tag == null) {
            return;
        }
        StringBuilder stringBuffer = new StringBuilder("");
        try {
            stringBuffer.append("logTraceInfo");
            stringBuffer.append("\n");
            for (Map.Entry<String, Object> entry : traceMap.entrySet()) {
                // Entries with a null key or value are skipped rather than printed as "null".
                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                stringBuffer.append(entry.getKey() + ":  " + entry.getValue().toString());
                stringBuffer.append("\n");
            }
            // Output starts with a "logTraceInfo" header line, then one line per kept entry, each
            // ending in a newline.
            debugLog(tag, stringBuffer.toString());
        } catch (Exception e) {

        }
    }
}
