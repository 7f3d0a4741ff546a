/*
 * Process-wide LRU store for preloaded room price lists, reached only through getInstance. put,
 * get and remove are synchronized on the single instance, so all access to the LruCache is
 * serialized. Null keys and values are filtered before they reach LruCache, except in remove.
 */
package ctrip.android.hotel.common.preloadroomlist;

import android.support.v4.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelRoomPriceListPreloadCache<K, V> {

    /**
     * 1024 * 80 = 81920.
     */
    public static final int HOTEL_DETAIL_CACHE_SIZE = 1024 * 80;

    private static HotelRoomPriceListPreloadCache instance;
    private LruCache<K, V> cache;

    private HotelRoomPriceListPreloadCache() {
        // Capacity is 81920 * 6 = 491520. With LruCache's default sizeOf of 1, that is an entry
        // count, not bytes.
        cache = new LruCache<>(HOTEL_DETAIL_CACHE_SIZE*6);
    }

    public static HotelRoomPriceListPreloadCache getInstance() {
		if (ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 1) != null)
			return (HotelRoomPriceListPreloadCache) ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 1).accessFunc(1, new Object[0], null);
		// The second check inside the lock stops two threads that race on the first call from each
		// building an instance.
		if (instance == null) {
            synchronized (HotelRoomPriceListPreloadCache.class) {
                if (instance == null) {
                    instance = new HotelRoomPriceListPreloadCache();
                }
            }
        }
        return instance;
    }

    public synchronized void put(K key, V value) {
		if (ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 2) != null) {
			ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 2).accessFunc(2, new Object[]{key, value}, this);
			return;
		}
        // LruCache rejects null keys and values, so such pairs are silently dropped here instead.
        if (key != null && value != null)
            cache.put(key, value);
    }

    public synchronized V get(K key) {
		if (ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 3) != null)
			return (V) ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 3).accessFunc(3, new Object[]{key}, this);
		// A null key returns null rather than reaching LruCache, which would throw.
		if (key != null)
            return cache.get(key);
        return null;
    }

    public synchronized void remove(K key) {
		if (ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 4) != null) {
			ASMUtils.getInterface("4651f4e4f0d96f15d60f094b78491146", 4).accessFunc(4, new Object[]{key}, this);
			return;
		}
        // Callers must pass a non-null key, as LruCache.remove rejects null and no guard sits
        // here.
        cache.remove(key);
    }

}
