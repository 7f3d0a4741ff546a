/*
 * Maps city ids to CityStrategyStyleInfo objects parsed from a JSON array, which
 * HotelDBUtils.getRemarkSpecialOfferByID returns for id 176002. parser() fills a static LruCache
 * only while it is empty, so get() returns null for every city until parser() has run, and
 * isEmpty() reports whether anything was loaded. The single object from getInstance() holds no
 * state of its own, because the cache is static.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.CityStrategyStyleInfo;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelInquireHeaderCityStrategyParser {
    /**
     * Holds at most 2048 * 8 = 16384 entries, since LruCache counts each entry as 1 by default;
     * past that, the least recently used city is evicted.
     */
    private static LruCache<Integer, CityStrategyStyleInfo> cityStrategyCache = new LruCache<>(2048 * 8);
    private static HotelInquireHeaderCityStrategyParser instance = null;

    private HotelInquireHeaderCityStrategyParser() {
    }

    public static HotelInquireHeaderCityStrategyParser getInstance() {
        if (ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 1) != null) {
            return (HotelInquireHeaderCityStrategyParser) ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 1).accessFunc(1, new Object[0], (Object) null);
        }
        if (instance == null) {
            instance = new HotelInquireHeaderCityStrategyParser();
        }
        return instance;
    }

    public void parser() {
        if (ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 2) != null) {
            ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 2).accessFunc(2, new Object[0], this);
            return;
        }
        try {
            // Skips loading whenever anything is cached, so entries put before an exception stay
            // and the load is not repeated.
            if (cityStrategyCache == null || cityStrategyCache.size() <= 0) {
                String remark = HotelDBUtils.getRemarkSpecialOfferByID("176002", true);
                if (!TextUtils.isEmpty(remark)) {
                    JSONArray array = new JSONArray(remark);
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject jsonObj = array.optJSONObject(index);
                        if (jsonObj != null) {
                            // Elements that are not objects, or whose cityId is missing or not
                            // positive, are skipped; a repeated cityId replaces the earlier entry.
                            int cityId = jsonObj.optInt("cityId", 0);
                            if (cityId > 0) {
                                // Each object is serialized back to text and bound by fastjson to
                                // CityStrategyStyleInfo, so its keys must match that class's
                                // fields.
                                cityStrategyCache.put(Integer.valueOf(cityId), JSON.parseObject(jsonObj.toString(), CityStrategyStyleInfo.class));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or database failure is logged under the class name rather than thrown to
            // the caller.
            HotelLogUtil.e("HotelInquireHeaderCityStrategyParser", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    public CityStrategyStyleInfo get(int cityId) {
        if (ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 3) != null) {
            return (CityStrategyStyleInfo) ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 3).accessFunc(3, new Object[]{new Integer(cityId)}, this);
        } else if (cityStrategyCache == null || cityId <= 0) {
            return null;
        } else {
            return cityStrategyCache.get(Integer.valueOf(cityId));
        }
    }

    public boolean isEmpty() {
        return ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 4) != null ? ((Boolean) ASMUtils.getInterface("54622be6f2825640a5c5874380213b1f", 4).accessFunc(4, new Object[0], this)).booleanValue() : cityStrategyCache == null || cityStrategyCache.size() <= 0;
    }
}
