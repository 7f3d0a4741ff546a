/*
 * Keeps recently fetched hotel detail responses in an LRU cache so a detail page can be shown
 * again without a new request. saveHotelDetailCache builds a key from the hotel ID and hands the
 * response to putHotelDetail, which wraps it with a creation time in seconds. getHotelDetailCache
 * builds the same key, drops entries older than five minutes and refreshes the time of entries it
 * returns. The cache is a static field, so all instances share it; most methods first hand off to
 * an ASMUtils handler when one exists.
 */
package ctrip.android.hotel.storage.cache;

import android.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.sender.database.cache.HotelDetailCacheItem;
import ctrip.business.CtripBusinessBean;

public class HotelDetailCacheManager {

    /**
     * Entries live 300 seconds after they are stored or last read.
     */
    private static int expirySeconds = 5 * 60;//五分钟

    private static HotelDetailCacheManager sInstance;

    /**
     * Creates the instance on the first call; the cache it uses is static and exists apart from
     * it.
     */
    public static HotelDetailCacheManager getsInstance() {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 1) != null) {
            return (HotelDetailCacheManager) ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 1).accessFunc(1, new Object[0], null);
        }
        if (sInstance == null) {
            sInstance = new HotelDetailCacheManager();
        }
        return sInstance;
    }

    public void saveHotelDetailCache(CtripBusinessBean ctripBusinessBean) {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 2) != null) {
            ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 2).accessFunc(2, new Object[]{ctripBusinessBean}, this);
            return;
        }
        // The argument must be a HotelDetailSearchV2Response, or the cast fails.
        HotelDetailSearchV2Response response = (HotelDetailSearchV2Response) ctripBusinessBean;
        // Setting bit 29 marks the key: hotel ID 12345 becomes 12345 | 536870912 = 536883257,
        // stored as "536883257".
        int key = response.hotelBasicInfoModel.hotelID | 0x20000000;
        putHotelDetail(ctripBusinessBean, key);
    }

    public void clearHotelDetailCache() {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 3) != null) {
            ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // evictAll runs only when the cache holds entries.
        if (detailCache != null) {
            if (detailCache.size() > 0) {
                detailCache.evictAll();
            }
        }
    }

    /**
     * 缓存酒店详情
     */
    private static LruCache<String, HotelDetailCacheItem> detailCache = new LruCache<String, HotelDetailCacheItem>(100 * 4096) {
        @Override

        protected int sizeOf(String key, HotelDetailCacheItem value) {
            if (ASMUtils.getInterface("c2889441922952bdc7f65d8e836d6a84", 1) != null) {
                return ((Integer) ASMUtils.getInterface("c2889441922952bdc7f65d8e836d6a84", 1).accessFunc(1, new Object[]{key, value}, this)).intValue();
            }
            return computeEntrySize(key, value);
        }

        //设置每一个键值对的大小 字节
        protected int computeEntrySize(String key, HotelDetailCacheItem value) {
            // Fixed size for every entry, whatever the key or response.
            return 80 * 1024;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, HotelDetailCacheItem oldValue, HotelDetailCacheItem newValue) {
            if (ASMUtils.getInterface("c2889441922952bdc7f65d8e836d6a84", 2) != null) {
                ASMUtils.getInterface("c2889441922952bdc7f65d8e836d6a84", 2).accessFunc(2, new Object[]{Byte.valueOf(evicted ? (byte) 1 : (byte) 0), key, oldValue, newValue}, this);
                return;
            }
            // Defers to the base LruCache behavior with no extra work on removal.
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    };


    private void putHotelDetail(CtripBusinessBean ctripBusinessBean, int hotelUrl) {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 4) != null) {
            ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 4).accessFunc(4, new Object[]{ctripBusinessBean, hotelUrl}, this);
            return;
        }
        // Only positive keys are stored.
        if (hotelUrl > 0) {
            String id = String.valueOf(hotelUrl);
            HotelDetailSearchV2Response detail = (HotelDetailSearchV2Response) ctripBusinessBean;
            long timestamp = getCurrentTimeSeconds();
            // A newer response for the same hotel replaces the existing entry.
            HotelDetailCacheItem cached = detailCache.get(id);
            // Saving the same response object again keeps the existing entry and its original
            // time, while a different object replaces it with a fresh time.
            if (cached == null || cached.getResponse() != detail) {
                HotelDetailCacheItem cacheEntry = new HotelDetailCacheItem(detail, timestamp);
                detailCache.put(id, cacheEntry);
            }
        }
    }

    public HotelDetailSearchV2Response getHotelDetailCache(int hotelUrl) {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 5) != null) {
            return (HotelDetailSearchV2Response) ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 5).accessFunc(5, new Object[]{hotelUrl}, this);
        }
        // Applies the same bit-29 mark as saveHotelDetailCache, so a lookup with the plain ID
        // 12345 finds key "536883257".
        hotelUrl = hotelUrl | 0x20000000;
        HotelDetailCacheItem cacheEntry = detailCache.get(String.valueOf(hotelUrl));
        if (cacheEntry != null) {
            if (isExpired(cacheEntry.getCreateTime())) {
                detailCache.remove(String.valueOf(hotelUrl));
                return null;
            } else {
                // A hit resets the stored time, so an entry that keeps being read stays alive;
                // expiry counts from the last read.
                cacheEntry.updateCreateTime(getCurrentTimeSeconds());
                return cacheEntry.getResponse();
            }
        }
        return null;
    }

    private boolean isExpired(long timestamp) {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 6) != null) {
            return ((Boolean) ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 6).accessFunc(6, new Object[]{timestamp}, this)).booleanValue();
        }
        // Expired only after more than 300 seconds; an entry exactly 300 seconds old is still
        // returned.
        return !(getCurrentTimeSeconds() - timestamp <= expirySeconds);
    }

    private long getCurrentTimeSeconds() {
        if (ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 7) != null) {
            return ((Long) ASMUtils.getInterface("757bf197ec60524457bc9527f319e6ab", 7).accessFunc(7, new Object[0], this)).longValue();
        }
        // Whole seconds, matching the creation times stored in HotelDetailCacheItem.
        return System.currentTimeMillis() / 1000;
    }
}
