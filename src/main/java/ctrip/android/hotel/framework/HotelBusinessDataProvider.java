/*
 * Keeps one process-wide map of business data taken from externally supplied JSON, created lazily
 * through a holder class. parseJson merges each top-level key into a concurrent map under a lock,
 * and get reads single entries. updateCacheValue and clearCache change entries in place.
 */
package ctrip.android.hotel.framework;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 业务数据集缓存，以map形式保存外部传入的json数据
 */
public class HotelBusinessDataProvider extends HotelDataAccessor {
    private static String logTag = HotelBusinessDataProvider.class.getSimpleName();
    /**
     * A concurrent map, so get can read without the lock the writers take; 500 is only the initial
     * capacity.
     */
    private Map<String, Object> cache = new ConcurrentHashMap<>(500);
    private String source = SOURCE_MCD;

    public static String SOURCE_MCD = "SOURCE_MCD";

    private HotelBusinessDataProvider() {
    }

    private static class InstanceHolder {
        private static HotelBusinessDataProvider instance = new HotelBusinessDataProvider();
    }

    public static HotelBusinessDataProvider getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 接收外部传入的数据源
     * @param json
     */
    @Override
    public synchronized boolean parseJson(String json) {
        boolean result = false;
        try {
            // Invalid JSON throws here, before any put, so the cache keeps its old contents and
            // false is returned; keys missing from new JSON are kept.
            JSONObject jsonObject = new JSONObject(json);
            Iterator jsonIterator = jsonObject.keys();
            while (jsonIterator.hasNext()) {
                String key = jsonIterator.next().toString();
                cache.put(key, jsonObject.opt(key));
            }
            result = true;
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
        }

        return result;
    }

    /**
     * 需要使用新增业务的数据集的时候使用此方法
     * @param businessKey 业务数据集的key
     * @return Object
     */
    @Override
    public Object get(String businessKey) {
        if (cache == null)
            return "";

        // Returns null for a missing key; the empty string comes back only after setCache(null).
        return cache.get(businessKey);
    }

    /**
     * 获取酒店基本数据
     * @return Map
     */
    public Map<String, Object> getHotelBusinessDataCache() {
        // Returns the live map, so changes made by callers change the cache itself.
        return cache;
    }

    public void setCache(Map<String, Object> cache) {
        this.cache = cache;
    }

    /**
     * 替换一个业务数据项的值（测试环境下发的增量数据）
     */
    public synchronized void updateCacheValue(String businessKey, String value) {
        if (cache != null && businessKey != null && value != null) {
            cache.put(businessKey, value);
        }
    }

    public synchronized void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }
}
