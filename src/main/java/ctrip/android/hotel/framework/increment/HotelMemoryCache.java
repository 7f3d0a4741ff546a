/*
 * Process-wide in-memory key-value cache: getInstance lazily creates the single instance on first
 * call, and every instance shares the static LruCache behind put, get, contains and clear.
 */
package ctrip.android.hotel.framework.increment;

import android.util.LruCache;

import ctrip.foundation.util.StringUtil;

/**
 * 动态缓存
 */
public class HotelMemoryCache {
    private static HotelMemoryCache instance;

    /**
     * sizeOf is not overridden, so each entry counts as 1 and the cache holds up to 200 * 1024 =
     * 204800 entries before evicting the least recently used.
     */
    private static LruCache<String, Object> cache = new LruCache<String, Object>(200 * 1024);

    private HotelMemoryCache() {
    }

    public static HotelMemoryCache getInstance() {
        if (instance == null) {
            instance = new HotelMemoryCache();
        }
        return instance;
    }

    public void put(String key, Object value) {

        if(cache==null){
            return;
        }
        cache.put(key, value);
    }

    public void clear(){
        if(cache==null){
            return;
        }
        cache.evictAll();
    }

    public Object get(String key) {
        if (StringUtil.emptyOrNull(key))
            return null;
        return cache.get(key);
    }

    public boolean contains(String key) {
        if (StringUtil.emptyOrNull(key))
            return false;
        // Goes through get, so a successful check also marks the entry as recently used.
        return get(key) != null;
    }

}
