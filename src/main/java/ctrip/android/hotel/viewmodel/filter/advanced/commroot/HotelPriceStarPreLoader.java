/*
 * Keeps price/star filter items in one process-wide LRU cache keyed by an int scenario, reached
 * through a lazily created singleton. cache stores and get reads; both, like getInstance, first
 * hand the call to an ASMUtils handler when one exists for their slot.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

import android.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;

/**
 * Caches price/star filter items by key.
 */
public class HotelPriceStarPreLoader {
    private static HotelPriceStarPreLoader instance;
    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so this holds up to 16384
     * items before evicting the least recently used; being static, it is shared by every caller.
     */
    public static LruCache<Integer, HotelCommonFilterItem> sPriceStarCache = new LruCache<>(16 * 1024);

    private HotelPriceStarPreLoader() {
    }

    public static HotelPriceStarPreLoader getInstance() {
        if (ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 1) != null) {
            return (HotelPriceStarPreLoader) ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            instance = new HotelPriceStarPreLoader();
        }
        return instance;
    }

    public void cache(int scenario, HotelCommonFilterItem item) {
        if (ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 2) != null) {
            ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 2).accessFunc(2, new Object[]{scenario, item}, this);
            return;
        }
        // A repeated scenario replaces the earlier item; a null item makes LruCache.put throw
        // NullPointerException.
        sPriceStarCache.put(scenario, item);
    }

    public HotelCommonFilterItem get(int scenario) {
        if (ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 3) != null) {
            return (HotelCommonFilterItem) ASMUtils.getInterface("9d7357757dba880db069171372e1ab71", 3).accessFunc(3, new Object[]{scenario}, this);
        }
        // Returns null when nothing is cached for the scenario or it was evicted; a hit also marks
        // the entry as most recently used.
        return sPriceStarCache == null ? null : sPriceStarCache.get(scenario);
    }
}
