/*
 * Keeps hotel detail cache items in a synchronized map from string key to a Reference, and
 * subclasses choose the kind of reference through createReference. put wraps each value before
 * storing it, while get and remove unwrap it, so a key whose referent has been cleared reads back
 * as null, just like a missing key.
 */
package ctrip.android.hotel.sender.database.cache;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseMemoryCache {
    /**
     * Each single get, put, remove and clear call synchronizes on this map.
     */
    private final Map<String, Reference<HotelDetailCacheItem>> softMap = Collections.synchronizedMap(new HashMap<String, Reference<HotelDetailCacheItem>>());

    public BaseMemoryCache() {
    }

    /**
     * 获取缓存
     * @param key
     * @return
     */
    protected HotelDetailCacheItem get(String key) {
        Reference<HotelDetailCacheItem> reference = this.softMap.get(key);
        return reference != null ? reference.get() : null;
    }

    /**
     * 设置缓存
     * @param key
     * @param value
     * @return
     */
    protected boolean put(String key, HotelDetailCacheItem value) {
        // Replaces any earlier entry for the same key, and always reports true.
        this.softMap.put(key, this.createReference(value));
        return true;
    }

    /**
     * 移除缓存
     * @param key
     * @return
     */
    protected HotelDetailCacheItem remove(String key) {
        Reference<HotelDetailCacheItem> reference = this.softMap.remove(key);
        return reference == null ? null : reference.get();
    }

    /**
     * 所有的key
     * @return
     */
    protected Collection<String> keys() {
        // Iterating a synchronized map's key set needs the map's own lock, so the copy is taken
        // inside this block and callers get a snapshot.
        synchronized(this.softMap) {
            return new HashSet<String>(this.softMap.keySet());
        }
    }

    /**
     * 清空数据
     */
    protected void clear() {
        this.softMap.clear();
    }

    protected abstract Reference<HotelDetailCacheItem> createReference(HotelDetailCacheItem value);
}
