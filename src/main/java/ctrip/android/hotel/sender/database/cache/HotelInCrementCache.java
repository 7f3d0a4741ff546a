/*
 * Holds arbitrary objects by string key in one static Android LruCache, reached through a lazily
 * created single instance, where callers store, fetch, test and clear entries.
 */
package ctrip.android.hotel.sender.database.cache;

import android.util.LruCache;

import ctrip.foundation.util.StringUtil;

/**
 *  增量缓存管理器
 */
public class HotelInCrementCache {

    private HotelInCrementCache(){

    }

    private static HotelInCrementCache instance;
    /**
     * sizeOf is not overridden, so each entry counts as 1 and up to 204800 (20 * 40 * 256) entries
     * are kept.
     */
    private static LruCache<String, Object> cache = new LruCache<String, Object>(20 * 40 * 256);

    public static HotelInCrementCache getInstance() {
        if (instance == null) {
            instance = new HotelInCrementCache();
        }
        return instance;
    }

    public void cache(String key, Object value) {
        if (cache != null) {
            cache.put(key, value);
        }
    }

    public void clearAll() {
        if (cache != null) {
            cache.evictAll();
        }
    }


    public Object fetch(String key) {
        // Null or empty keys return null here without reaching LruCache.get, which rejects a null
        // key.
        return StringUtil.emptyOrNull(key) ? null : cache.get(key);
    }

    public boolean isHit(String key) {
        return StringUtil.emptyOrNull(key) ? false : fetch(key) != null;
    }
}
