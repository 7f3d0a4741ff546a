/*
 * Packs a page code and summary text into a map with keys pageCode and content and logs it as dev
 * trace o_hotel_page_fps; one eagerly created instance is shared.
 */
package ctrip.android.hotel.monitor.pagesmoothperformancemonitor;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;

/**
 * Sends a page's frame-rate summary as a dev trace.
 */
public class FpsReporter {
    private static final FpsReporter instance = new FpsReporter();

    public static FpsReporter getInstance() {
        return instance;
    }

    public void report(String content, String pageCode) {
        Map<String, String> data = new HashMap<>();
        data.put("pageCode", pageCode);
        data.put("content", content);
        HotelActionLogUtil.logDevTrace("o_hotel_page_fps", data);
    }
}
