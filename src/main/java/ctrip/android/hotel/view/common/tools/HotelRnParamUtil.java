package ctrip.android.hotel.view.common.tools;

import ctrip.android.hotel.framework.HotelGlobalDateCache;

import com.alibaba.fastjson.JSONObject;

import ctrip.foundation.util.StringUtil;

/**
 * Reads the search parameters that an RN page hands over as JSON: the stay (checkInDate,
 * checkOutDate, "yyyyMMdd") and the page it came from (sourceFromTag). A stay the JSON lacks is
 * the one the module remembers for every page (HotelGlobalDateCache).
 */
public class HotelRnParamUtil {

    public static String getCheckInDate(JSONObject params) {
        String checkInDate = params != null ? params.getString("checkInDate") : null;
        return StringUtil.emptyOrNull(checkInDate) ? HotelGlobalDateCache.getInstance().getCheckInDate(false) : checkInDate;
    }

    public static String getCheckOutDate(JSONObject params) {
        String checkOutDate = params != null ? params.getString("checkOutDate") : null;
        return StringUtil.emptyOrNull(checkOutDate) ? HotelGlobalDateCache.getInstance().getCheckOutDate(false) : checkOutDate;
    }

    public static String getSourceFromTag(JSONObject params) {
        String sourceFromTag = params != null ? params.getString("sourceFromTag") : null;
        return sourceFromTag == null ? "" : sourceFromTag;
    }
}
