/*
 * Caches colors by string key in one static HashMap, reached through a lazily created singleton.
 * cache ignores empty keys and overwrites an existing entry for a duplicate key, and get reads the
 * same map. getInstance, cache and get can each be forwarded to an ASMUtils handler instead of
 * running their own bodies.
 */
package ctrip.android.hotel.common;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

public class HotelColorCachePool {

    private static HotelColorCachePool instance;
    /**
     * Static rather than per instance, so every caller of cache and get shares the same entries.
     */
    private static Map<String, Integer> cacheMap = new HashMap<>();

    private HotelColorCachePool() {
    }

    public static HotelColorCachePool getInstance() {
        if (ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 1) != null) {
            return (HotelColorCachePool) ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelColorCachePool();
        }
        return instance;
    }

    public void cache(String key, int color) {
        if (ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 2) != null) {
            ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 2).accessFunc(2, new Object[]{key, color}, this);
            return;
        }
        if (!TextUtils.isEmpty(key)) {
            cacheMap.put(key, color);
        }
    }

    public int get(String key) {
        if (ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 3) != null) {
            return (int) ASMUtils.getInterface("e7044caa231ddfeba7600a55a18b0540", 3).accessFunc(3, new Object[]{key}, this);
        }
        // empty key yields 0, a missing entry yields Integer.MAX_VALUE
        int color = 0;
        if (!TextUtils.isEmpty(key)) {
            Integer _color = cacheMap.get(key);
            // A color cached as Integer.MAX_VALUE reads back the same as a key that was never
            // cached.
            color = _color == null ? Integer.MAX_VALUE : _color.intValue();
        }
        return color;
    }
}
