/*
 * Keeps up to five hotel detail responses in memory, keyed by hotel ID, until five minutes pass
 * without a read. saveHotelDetailCache derives a key from the response's hotel ID and hands it to
 * storeResponse, which wraps the response with a timestamp. getHotelDetailCache rebuilds the same
 * key from a bare ID, drops an expired entry and refreshes the timestamp of a live one. The cache
 * and the expiry are static, so every caller shares them.
 */
package ctrip.android.hotel.sender.database.cache;

import android.util.LruCache;

import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.business.CtripBusinessBean;

public class HotelDetailCacheManager {

    private static HotelDetailCacheManager instance;

    /**
     * Every entry is sized at 81920 (40 * 2048) against a budget of 409600 (10 * 40 * 1024), so
     * the LRU holds five entries and a sixth put evicts the least recently used one.
     */
    private static LruCache<String, HotelDetailCacheItem> cache = new LruCache<String, HotelDetailCacheItem>(10 * 40 * 1024) {
        @Override
        protected void entryRemoved(boolean evicted, String key, HotelDetailCacheItem oldValue, HotelDetailCacheItem newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }

        @Override
        protected int sizeOf(String key, HotelDetailCacheItem value) {
            return 40 * 2048;
        }
    };
    private static int expirySeconds = 5 * 60;

    public static HotelDetailCacheManager getsInstance() {
        if (instance == null) {
            instance = new HotelDetailCacheManager();
        }
        return instance;
    }

    public void saveHotelDetailCache(CtripBusinessBean ctrip) {
        // Hotel ID 123 becomes 0x20000000 | 123 = 536871035, the same key getHotelDetailCache
        // builds from 123.
        storeResponse(ctrip, 0x20000000 | ((HotelDetailSearchV2Response) ctrip).hotelBasicInfoModel.hotelID);
    }

    public void clearHotelDetailCache() {
        if (cache != null && cache.size() > 0) {
            cache.evictAll();
        }
    }

    private void storeResponse(CtripBusinessBean ctrip, int key) {
        if (key > 0) {
            String sKey = String.valueOf(key);
            HotelDetailSearchV2Response response = (HotelDetailSearchV2Response) ctrip;
            long now = nowSeconds();
            HotelDetailCacheItem item = cache.get(sKey);
            // The check compares object identity: storing the same response object again keeps the
            // existing item and its old timestamp, while a different object replaces it with the
            // current time.
            if (item == null || item.getResponse() != response) {
                item = new HotelDetailCacheItem(response, now);
                cache.put(sKey, item);
            }
        }
    }

    public HotelDetailSearchV2Response getHotelDetailCache(int key) {
        Object objResponse = null;
        String sKey = String.valueOf(0x20000000 | key);
        HotelDetailCacheItem item = cache.get(sKey);
        if (item != null) {
            // Expiry is only checked here on read, and each hit resets the time, so an entry read
            // at least every 300 seconds never expires.
            if (isExpired(item.getCreateTime())) {
                cache.remove(sKey);
            } else {
                item.updateCreateTime(nowSeconds());
                objResponse = item.getResponse();
            }
        }
        return (HotelDetailSearchV2Response) objResponse;
    }

    private boolean isExpired(long createTime) {
        return nowSeconds() - createTime > expirySeconds;
    }

    private long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
