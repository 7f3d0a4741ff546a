/*
 * Pairs a hotel detail response with a creation time supplied by the caller, in the caller's own
 * unit, which updateCreateTime can replace when the entry is reused. HOTELDETAIL_ITEM_CACHE_SIZE
 * is a public constant of 80 * 1024 = 81,920.
 */
package ctrip.android.hotel.sender.database.cache;

import ctrip.android.hotel.model.HotelDetailSearchV2Response;

public class HotelDetailCacheItem {
    private long createTime;
    private HotelDetailSearchV2Response response;
    public static final int HOTELDETAIL_ITEM_CACHE_SIZE = 80 * 1024;

    public HotelDetailCacheItem(HotelDetailSearchV2Response response, long time) {
        this.response = response;
        createTime = time;
    }

    public HotelDetailSearchV2Response getResponse() {
        return response;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void updateCreateTime(long time) {
        createTime = time;
    }
}
