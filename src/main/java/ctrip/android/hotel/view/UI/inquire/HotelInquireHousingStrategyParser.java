/*
 * Builds a city-id lookup of CityStrategyControlInfo objects from the JSON array that
 * HotelDBUtils.getRemarkSpecialOfferByID returns for id 176003. Calling parser() once fills the
 * static LruCache, and later calls return at once while anything is cached. After that, get()
 * answers per city and isEmpty() says whether the load produced any entry. The instance from
 * getInstance() carries no state of its own; all callers share the one static cache.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.CityStrategyControlInfo;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.storage.database.HotelDBUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelInquireHousingStrategyParser {
    /**
     * Kept separate from the 176002 cache; its limit of 2048 * 8 = 16384 entries counts each city
     * as 1, evicting the least recently used city beyond that.
     */
    private static LruCache<Integer, CityStrategyControlInfo> cityStrategyCache = new LruCache<>(2048 * 8);
    private static HotelInquireHousingStrategyParser instance = null;

    private HotelInquireHousingStrategyParser() {
    }

    public static HotelInquireHousingStrategyParser getInstance() {
        if (ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 1) != null) {
            return (HotelInquireHousingStrategyParser) ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 1).accessFunc(1, new Object[0], (Object) null);
        }
        if (instance == null) {
            instance = new HotelInquireHousingStrategyParser();
        }
        return instance;
    }

    public void parser() {
        if (ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 2) != null) {
            ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 2).accessFunc(2, new Object[0], this);
            return;
        }
        try {
            // The load runs only while the cache is empty, so a failure after some puts leaves
            // those entries and is not retried.
            if (cityStrategyCache == null || cityStrategyCache.size() <= 0) {
                String remark = HotelDBUtils.getRemarkSpecialOfferByID("176003", true);
                if (!TextUtils.isEmpty(remark)) {
                    JSONArray array = new JSONArray(remark);
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject jsonObj = array.optJSONObject(index);
                        if (jsonObj != null) {
                            // Non-object elements and objects with a missing or non-positive
                            // cityId are skipped; a later duplicate cityId overwrites the earlier
                            // one.
                            int cityId = jsonObj.optInt("cityId", 0);
                            if (cityId > 0) {
                                // fastjson binds the object's own JSON text to
                                // CityStrategyControlInfo, so keys that match no field of that
                                // class are dropped.
                                cityStrategyCache.put(Integer.valueOf(cityId), JSON.parseObject(jsonObj.toString(), CityStrategyControlInfo.class));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            HotelLogUtil.e("HotelInquireHousingStrategyParser", HotelLogUtil.getErrorStackTrace(e));
        }
    }

    public CityStrategyControlInfo get(int cityId) {
        if (ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 3) != null) {
            return (CityStrategyControlInfo) ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 3).accessFunc(3, new Object[]{new Integer(cityId)}, this);
        } else if (cityStrategyCache == null || cityId <= 0) {
            return null;
        } else {
            return cityStrategyCache.get(Integer.valueOf(cityId));
        }
    }

    /**
     * True both when the cache is missing and when parser() found nothing to store.
     */
    public boolean isEmpty() {
        return ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 4) != null ? ((Boolean) ASMUtils.getInterface("248b6f083e1bba67557dba4aaa0177fc", 4).accessFunc(4, new Object[0], this)).booleanValue() : cityStrategyCache == null || cityStrategyCache.size() <= 0;
    }
}
