/*
 * Process-wide LRU store, synchronized on the singleton, that the room price preloader uses to map
 * hotel ids to cache configs. Null keys and null values are rejected on put, and a null key
 * returns null from get and remove.
 */
package ctrip.android.hotel.common.preloadroomlist;

import androidx.collection.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * Because the singleton is raw-typed, K and V go unchecked, and callers such as the preloader
 * check and cast the stored values themselves.
 */
public class HotelRoomPriceRequestCacheKeyManger<K, V> {

    private static HotelRoomPriceRequestCacheKeyManger instance;

    public static final int HOTEL_DETAIL_CACHE_SIZE = 81920;

    private HotelRoomPriceRequestCacheKeyManger() {

    }

    /**
     * 获取实例
     *
     * @return HotelRoomPriceRequestCacheKeyManger实例
     */
    public static synchronized HotelRoomPriceRequestCacheKeyManger getInstance() {
        if (ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 1) != null) {
            return (HotelRoomPriceRequestCacheKeyManger) ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 1).accessFunc(1, new Object[0], null);
        }
        // getInstance is synchronized on the class, so lazy creation yields a single instance.
        if (instance == null) {
            instance = new HotelRoomPriceRequestCacheKeyManger();
        }
        return instance;
    }

    /**
     * androidx LruCache counts each entry as size 1 unless sizeOf is overridden, so this holds up
     * to 491520 entries before it evicts the least recently used one.
     */
    private LruCache<K, V> cache = new LruCache<>(491520);

    public synchronized void put(K key, V value) {
        if (ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 2) != null) {
            ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 2).accessFunc(2, new Object[]{key, value}, this);
            return;
        }
        // LruCache throws on a null key or value, so nulls are dropped here instead.
        if (key == null) return;
        if (value == null) return;
        cache.put(key, value);
    }

    public synchronized V get(K key) {
        if (ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 3) != null) {
            return (V) ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 3).accessFunc(3, new Object[]{key}, this);
        }
        // A hit also marks the entry as most recently used, which delays its eviction.
        return key != null ? cache.get(key) : null;
    }

    public synchronized V remove(K key) {
        if (ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 4) != null) {
            return (V) ASMUtils.getInterface("863e0bdec835ccdc333f3e0be783906a", 4).accessFunc(4, new Object[]{key}, this);
        }
        return key != null ? cache.remove(key) : null;
    }
}
