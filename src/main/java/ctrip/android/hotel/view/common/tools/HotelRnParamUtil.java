package ctrip.android.hotel.view.common.tools;

import org.json.JSONObject;

import ctrip.foundation.util.StringUtil;

/**
 * Reads the search parameters that an RN page hands over as JSON: the stay (checkInDate,
 * checkOutDate, "yyyyMMdd") and the page it came from (sourceFromTag). A stay the JSON lacks is
 * the one the module remembers for every page (HotelGlobalDateCache).
 */
public class HotelRnParamUtil {

    public static String getCheckInDate(JSONObject params) {
        String checkInDate = params != null ? params.optString("checkInDate", "") : "";
        return StringUtil.emptyOrNull(checkInDate) ? HotelGlobalDateCache.getInstance().getCheckInDate() : checkInDate;
    }

    public static String getCheckOutDate(JSONObject params) {
        String checkOutDate = params != null ? params.optString("checkOutDate", "") : "";
        return StringUtil.emptyOrNull(checkOutDate) ? HotelGlobalDateCache.getInstance().getCheckOutDate() : checkOutDate;
    }

    public static String getSourceFromTag(JSONObject params) {
        return params != null ? params.optString("sourceFromTag", "") : "";
    }
}
