/*
 * A process-wide memory cache that preloads, through HotelDBExecuteManager, the saved inquire
 * records for three markets: inland, overseas and inn. From each record it derives a city model,
 * an adult/child JSON object, a filter data holder and a filter root. cache() fills five static
 * LruCaches under composite string keys. Every getter removes its entry, so each value is handed
 * out once and later reads return null until cache() runs again. cache(false) does nothing while
 * any record map is still cached, so the caches refill only after all record maps have been taken,
 * or when force is true.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.text.TextUtils;
import android.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelAdvancedFilterDataHolder;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.framework.utils.JsonUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * description:数据库查询cache
 */

public class HotelInqireDBMemoryCache {
    /**
     * The fields are static, so they are shared no matter how the singleton is reached. LruCache
     * without an overridden sizeOf counts entries, so these limits are entry counts. Only cache()
     * puts into them, and it uses at most three keys per cache.
     */
    private static LruCache<String, HashMap<String, String>> recordMapCache = new LruCache<>(10240);
    private static LruCache<String, HotelModelForCityList> cityModelCache = new LruCache<>(4096);
    private static LruCache<String, JSONObject> adultChildCache = new LruCache<>(1024);
    private static LruCache<String, HotelAdvancedFilterDataHolder> filterHolderCache = new LruCache<>(4096);
    private static LruCache<String, HotelCommonAdvancedFilterRoot> filterRootCache = new LruCache<>(4096);
    private static HotelInqireDBMemoryCache instance;
    /**
     * These are the base keys per market. The other keys append a suffix, e.g. KEY_DB_INLNAD_CITY
     * is "#KEY_DB_INLNAD#CITY".
     */
    public static final String KEY_DB_INLNAD = "#KEY_DB_INLNAD#";
    public static final String KEY_DB_GLOBAL = "#KEY_DB_GLOBAL#";
    public static final String KEY_DB_INN = "#KEY_DB_INN#";
    public static final String KEY_DB_INLNAD_CITY = KEY_DB_INLNAD + "CITY";
    public static final String KEY_DB_GLOBAL_CITY = KEY_DB_GLOBAL + "CITY";
    public static final String KEY_DB_INN_CITY = KEY_DB_INN + "CITY";
    public static final String KEY_DB_INLNAD_ADULT_CHD = KEY_DB_INLNAD + "ADULT_CHILD";
    public static final String KEY_DB_GLOBAL_ADULT_CHD = KEY_DB_GLOBAL + "ADULT_CHILD";
    public static final String KEY_DB_INN_ADULT_CHD = KEY_DB_INN + "ADULT_CHILD";
    public static final String KEY_DB_INLNAD_FILTER = KEY_DB_INLNAD + "FILTER";
    public static final String KEY_DB_GLOBAL_FILTER = KEY_DB_GLOBAL + "FILTER";
    public static final String KEY_DB_INN_FILTER = KEY_DB_INN + "FILTER";
    public static final String KEY_DB_INLNAD_FILTER_ROOT = KEY_DB_INLNAD + "FILTER_ROOT";
    public static final String KEY_DB_GLOBAL_FILTER_ROOT = KEY_DB_GLOBAL + "FILTER_ROOT";
    public static final String KEY_DB_INN_FILTER_ROOT = KEY_DB_INN + "FILTER_ROOT";

    private HotelInqireDBMemoryCache() {
    }

    public static HotelInqireDBMemoryCache getInstance() {

        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 1) != null) {
            return (HotelInqireDBMemoryCache) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 1).accessFunc(1, new Object[0], null);
        }
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new HotelInqireDBMemoryCache();
        }
        return instance;
    }

    public void cache(boolean force) {

        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 2) != null) {
            // The boolean is passed on as a Byte: 1 for true, 0 for false.
            ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 2).accessFunc(2, new Object[]{new Byte(force ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        try {

            // A non-empty record cache means an earlier load has not been fully taken. Without
            // force the method returns here, leaving all five caches unchanged.
            if (recordMapCache != null && recordMapCache.size() > 0) {
                HotelLogUtil.e("apm-test.cache", recordMapCache.size() + "");
                if (!force) {
                    return;
                }
            }

            // All three reads use the same record owner and differ only in the suffix on the table
            // key: none, _overseas or _inn. The size logging right after dereferences each map, so
            // a null map throws and is caught below, ending the load.
            HashMap<String, String> recordDataMapInland = HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record", "hotel_inquire_cache_bean");
            HotelDBExecuteManager instance = HotelDBExecuteManager.INSTANCE;
            HashMap<String, String> recordDataMapOverSeas = instance.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record", "hotel_inquire_cache_bean" + "_overseas");
            HashMap<String, String> recordDataMapInn = HotelDBExecuteManager.INSTANCE.getHotelUserInfoPageMapV2("Ctrip&NonMember%Record", "hotel_inquire_cache_bean" + "_inn");
            HotelLogUtil.e("apm-test.recordDataMapInland", recordDataMapInland.size() + "");
            HotelLogUtil.e("apm-test.recordDataMapOverSea", recordDataMapOverSeas.size() + "");
            HotelLogUtil.e("apm-test.recordDataMapInn", recordDataMapInn.size() + "");
            // The inland map is stored even when empty, which alone makes a later cache(false)
            // return early. The overseas and inn maps are stored only when they have entries, so
            // get(true) and getInn() return null rather than an empty map.
            recordMapCache.put(KEY_DB_INLNAD, recordDataMapInland);
            if (recordDataMapOverSeas.size() > 0) {
                recordMapCache.put(KEY_DB_GLOBAL, recordDataMapOverSeas);
            }
            if (recordDataMapInn.size() > 0) {
                recordMapCache.put(KEY_DB_INN, recordDataMapInn);
            }

            // Each market's map may carry hotel_cityModel. It is parsed with
            // HotelDBUtils.readCityModelForList and cached only when the string is non-empty.
            String cityModelJson = recordDataMapInland.get("hotel_cityModel");
            String cityModelOverSeaJson = recordDataMapOverSeas.get("hotel_cityModel");
            String cityModelInnJson = recordDataMapInn.get("hotel_cityModel");
            HotelLogUtil.e("apm-test.cityModelJson", cityModelJson);
            if (!TextUtils.isEmpty(cityModelJson)) {
                HotelModelForCityList cityModel = HotelDBUtils.readCityModelForList(recordDataMapInland.get("hotel_cityModel"));
                cityModelCache.put(KEY_DB_INLNAD_CITY, cityModel);
            }
            HotelLogUtil.e("apm-test.cityModelOverSeaJson", cityModelOverSeaJson);
            if (!TextUtils.isEmpty(cityModelOverSeaJson)) {
                HotelModelForCityList cityModelOverSea = HotelDBUtils.readCityModelForList(recordDataMapOverSeas.get("hotel_cityModel"));
                cityModelCache.put(KEY_DB_GLOBAL_CITY, cityModelOverSea);
            }
            HotelLogUtil.e("apm-test.cityModelInnJson", cityModelInnJson);
            if (!TextUtils.isEmpty(cityModelInnJson)) {
                HotelModelForCityList cityModelInn = HotelDBUtils.readCityModelForList(recordDataMapInn.get("hotel_cityModel"));
                cityModelCache.put(KEY_DB_INN_CITY, cityModelInn);
            }

            //adultChildJason
            String adultChildInlandJson = recordDataMapInland.get("HOTEL_ADULT_CHILD_NUM");
            HotelLogUtil.e("apm-test.adultChildInland", adultChildInlandJson);
            if (!TextUtils.isEmpty(adultChildInlandJson)) {
                // new JSONObject throws JSONException on malformed text. The catch below then ends
                // the load, so entries already put stay cached and every later market and filter
                // step is skipped.
                JSONObject jsonObject = new JSONObject(adultChildInlandJson);
                adultChildCache.put(KEY_DB_INLNAD_ADULT_CHD, jsonObject);
            }
            String adultChildOverSeaJson = recordDataMapOverSeas.get("HOTEL_ADULT_CHILD_NUM");
            if (!TextUtils.isEmpty(adultChildOverSeaJson)) {
                JSONObject jsonObject = new JSONObject(adultChildOverSeaJson);
                adultChildCache.put(KEY_DB_GLOBAL_ADULT_CHD, jsonObject);
            }
            String adultChildInnJson = recordDataMapInn.get("HOTEL_ADULT_CHILD_NUM");
            if (!TextUtils.isEmpty(adultChildInnJson)) {
                JSONObject jsonObject = new JSONObject(adultChildInnJson);
                adultChildCache.put(KEY_DB_INN_ADULT_CHD, jsonObject);
            }

            // hotel_comm_filter_root holds a serialized HotelAdvancedFilterDataHolder. The holder
            // is cached under the FILTER key, and a filter root built from its cityModel is cached
            // separately under the FILTER_ROOT key.
            String filterDataJson = recordDataMapInland.get("hotel_comm_filter_root");
            if (!TextUtils.isEmpty(filterDataJson)) {
                JSONObject jsonObject = new JSONObject(filterDataJson);
                HotelAdvancedFilterDataHolder dataHolder = JsonUtil.jsonToSimpleObject(jsonObject, HotelAdvancedFilterDataHolder.class);
                filterHolderCache.put(KEY_DB_INLNAD_FILTER, dataHolder);
                if (dataHolder != null) {
                    // The filter root is built with a null first argument, so only the stored
                    // cityModel shapes it.
                    HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null
                            , dataHolder.cityModel);
                    filterRootCache.put(KEY_DB_INLNAD_FILTER_ROOT, filterRoot);
                }
            }
            String filterDataJsonOverSea = recordDataMapOverSeas.get("hotel_comm_filter_root");
            if (!TextUtils.isEmpty(filterDataJsonOverSea)) {
                JSONObject jsonObject = new JSONObject(filterDataJsonOverSea);
                HotelAdvancedFilterDataHolder dataHolder = JsonUtil.jsonToSimpleObject(jsonObject, HotelAdvancedFilterDataHolder.class);
                filterHolderCache.put(KEY_DB_GLOBAL_FILTER, dataHolder);
                if (dataHolder != null) {
                    HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null
                            , dataHolder.cityModel);
                    filterRootCache.put(KEY_DB_GLOBAL_FILTER_ROOT, filterRoot);
                }
            }
            String filterDataJsonInn = recordDataMapInn.get("hotel_comm_filter_root");
            if (!TextUtils.isEmpty(filterDataJsonInn)) {
                JSONObject jsonObject = new JSONObject(filterDataJsonInn);
                HotelAdvancedFilterDataHolder dataHolder = JsonUtil.jsonToSimpleObject(jsonObject, HotelAdvancedFilterDataHolder.class);
                filterHolderCache.put(KEY_DB_INN_FILTER, dataHolder);
                if (dataHolder != null) {
                    HotelCommonAdvancedFilterRoot filterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(null
                            , dataHolder.cityModel);
                    filterRootCache.put(KEY_DB_INN_FILTER_ROOT, filterRoot);
                }
            }
        } catch (Exception e) {
            // Any exception is logged with its stack trace and swallowed. The method still reaches
            // the final log line, and callers get no sign that the load stopped partway.
            HotelLogUtil.e("HotelInqireDBMemoryCache", HotelLogUtil.getErrorStackTrace(e));
        }
        HotelLogUtil.e("apm-test.HotelInqireDBMemoryCache", "HotelInqireDBMemoryCache ...");
    }

    /**
     * This read removes the entry. The first call for a market returns the map and clears its
     * slot, and a second call returns null until cache() refills it. isGlobal selects the overseas
     * key, otherwise the inland key.
     */
    public HashMap<String, String> get(boolean isGlobal) {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 3) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 3).accessFunc(3, new Object[]{new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
        }
        String key = isGlobal ? KEY_DB_GLOBAL : KEY_DB_INLNAD;
        return recordMapCache.remove(key);
    }
    /**
     * The inn counterpart of get, with the same remove-on-read behaviour.
     */
    public HashMap<String, String> getInn() {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 4) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 4).accessFunc(4, new Object[0], this);
        }
        String key = KEY_DB_INN;
        return recordMapCache.remove(key);
    }


    /**
     * Hands out the parsed city model once. It returns null when that market had no non-empty
     * hotel_cityModel or the model was already taken.
     */
    public HotelModelForCityList getCity(boolean isGlobal) {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 5) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 5).accessFunc(5, new Object[]{new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
        }
        String key = isGlobal ? KEY_DB_GLOBAL_CITY : KEY_DB_INLNAD_CITY;
        return cityModelCache.remove(key);
    }
    public HotelModelForCityList getCityInn() {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 6) != null) {
            return (HotelModelForCityList) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 6).accessFunc(6, new Object[0], this);
        }
        String key = KEY_DB_INN_CITY;
        return cityModelCache.remove(key);
    }

    /**
     * Returns the parsed HOTEL_ADULT_CHILD_NUM object once per load. It is null if that market had
     * no such text or an earlier call took it.
     */
    public JSONObject getAdultChildJson(boolean isGlobal) {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 7) != null) {
            return (JSONObject) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 7).accessFunc(7, new Object[]{new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
        }
        String key = isGlobal ? KEY_DB_GLOBAL_ADULT_CHD : KEY_DB_INLNAD_ADULT_CHD;
        return adultChildCache.remove(key);
    }

    public JSONObject getAdultChildJsonInn() {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 8) != null) {
            return (JSONObject) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 8).accessFunc(8, new Object[0], this);
        }
        String key =  KEY_DB_INN_ADULT_CHD;
        return adultChildCache.remove(key);
    }

    /**
     * Taking the holder does not remove the matching filter root, which must be fetched separately
     * through getFilterRoot.
     */
    public HotelAdvancedFilterDataHolder getFilterDataHolder(boolean isGlobal) {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 9) != null) {
            return (HotelAdvancedFilterDataHolder) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 9).accessFunc(9, new Object[]{new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
        }
        String key = isGlobal ? KEY_DB_GLOBAL_FILTER : KEY_DB_INLNAD_FILTER;
        return filterHolderCache.remove(key);
    }

    public HotelAdvancedFilterDataHolder getFilterDataHolderInn() {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 10) != null) {
            return (HotelAdvancedFilterDataHolder) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 10).accessFunc(10, new Object[0], this);
        }
        String key = KEY_DB_INN_FILTER;
        return filterHolderCache.remove(key);
    }

    /**
     * Returns the filter root built during cache() and removes it. A second call, or a market
     * without filter data, yields null.
     */
    public HotelCommonAdvancedFilterRoot getFilterRoot(boolean isGlobal) {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 11) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 11).accessFunc(11, new Object[]{new Byte(isGlobal ? (byte) 1 : (byte) 0)}, this);
        }
        String key = isGlobal ? KEY_DB_GLOBAL_FILTER_ROOT : KEY_DB_INLNAD_FILTER_ROOT;
        return filterRootCache.remove(key);
    }

    /**
     * The inn counterpart of getFilterRoot, with the same one-shot removal.
     */
    public HotelCommonAdvancedFilterRoot getFilterRootInn() {
        if (ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 12) != null) {
            return (HotelCommonAdvancedFilterRoot) ASMUtils.getInterface("2b4cf0066361f94677f6c0533f18bc33", 12).accessFunc(12, new Object[0], this);
        }
        String key = KEY_DB_INN_FILTER_ROOT;
        return filterRootCache.remove(key);
    }
}
