/*
 * Keeps string values in one static ConcurrentHashMap, reached through a singleton that is created
 * on first use. The map is built in the static initializer, so all callers share it.
 */
package ctrip.android.hotel.framework.ab;

import ctrip.foundation.util.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

public final class HotelABTMemoryCache {

    private static HotelABTMemoryCache instance;

    private static ConcurrentHashMap<String, String> cache;

    static {
        cache = new ConcurrentHashMap<>();
    }

    private HotelABTMemoryCache() {
    }

    public static HotelABTMemoryCache getInstance() {
        if (instance == null) {
            synchronized (HotelABTMemoryCache.class) {
                if (instance == null) {
                    instance = new HotelABTMemoryCache();
                }
            }
        }
        return instance;
    }

    public String get(String key) {

        if(StringUtil.emptyOrNull(key)) {
            return null;
        }

        return cache.get(key);
    }

    public void put(String key, String value) {
        // ConcurrentHashMap throws on a null key or value, so this guard makes put skip such input
        // instead. It also skips empty keys, which get likewise answers with null.
        if(StringUtil.emptyOrNull(key) || value == null) {
            return;
        }

        cache.put(key, value);
    }

    public void clear() {
        cache.clear();
    }
}
