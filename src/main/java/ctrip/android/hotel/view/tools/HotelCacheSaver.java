package ctrip.android.hotel.view.tools;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.session.Session;
import ctrip.viewdata.PageCacheBean;

/**
 * Keeps a page's data in the session (under its class name) so the page finds it again, and logs
 * the page's traces.
 */
public class HotelCacheSaver {

    /** the session key a page's data is kept under */
    public static String keyOf(Class<?> beanClass) {
        return "hotel_cache_" + beanClass.getName();
    }

    /** keeps the page data in the session; a null bean is ignored */
    public static void save(PageCacheBean cacheBean) {
        if (cacheBean == null) {
            return;
        }
        Session.getSessionInstance().putAttribute(keyOf(cacheBean.getClass()), cacheBean);
    }

    /** the trace with its values */
    public static void logTrace(String key, Map<String, Object> values) {
        HotelActionLogUtil.logTrace(key, values);
    }

    /** the trace of a page opened from an advert or another bundle (the page code) */
    public static void sendAdTrack(String pageCode) {
        Map<String, Object> values = new HashMap<>();
        values.put("pageCode", pageCode == null ? "" : pageCode);
        HotelActionLogUtil.logTrace("o_hotel_ad_track", values);
    }
}
