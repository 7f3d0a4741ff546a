/*
 * Reorders a cached room list in place by descending orderByRank. It does so only when rooms are
 * shown as tiles and the original list holds more rooms than the number of tiles shown by default.
 * One comparator instance is shared by every call.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;

import java.util.Collections;
import java.util.Comparator;

public class SubRoomTileStyleLocalSortHandler {
    private static final RoomRankComparator rankComparator = new RoomRankComparator();

    public static void startSubRoomTileStyleLocalSort(HotelDetailCacheBean cacheBean) {
        if(cacheBean != null && cacheBean.orgRoomInfoList != null && cacheBean.roomInfoList != null) {
            // The size test uses orgRoomInfoList but the sort changes roomInfoList. With a default
            // count of 3 and 5 original rooms, the list is sorted.
            if(shouldSortTiles(cacheBean)) {
                // Collections.sort is stable, so rooms with equal rank keep their relative order.
                Collections.sort(cacheBean.roomInfoList, rankComparator);
            }
        }
    }

    private static boolean shouldSortTiles(HotelDetailCacheBean cacheBean) {
        return cacheBean.roomShowStyle == HotelDefine.HotelRoomShowStyle.TileStyle
                && cacheBean.orgRoomInfoList.size() > cacheBean.roomDefaultShowCountForTile;
    }
    private static class RoomRankComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            // Raw comparator; elements that are not HotelRoomInfoViewModel throw
            // ClassCastException here.
            return compareRoomRank((HotelRoomInfoViewModel)o1, (HotelRoomInfoViewModel)o2);
        }
        // 按 rank 降序
        private int compareValues(long val1, long val2) {
            // Subtracts in reverse order so a higher rank sorts first. For ranks 5 and 3, v is -2,
            // so it returns -1 and 5 goes first.
            long v = val2 - val1;
            if(v > 0) return 1;
            if(v == 0) return 0;
            return -1;
        }
        public int compareRoomRank(HotelRoomInfoViewModel v1,HotelRoomInfoViewModel v2) {
            if(v1 == null || v2 == null) {
                // A null room compares equal to anything, so nulls stay where they fall among
                // rooms of other ranks.
                return 0;
            }
            return compareValues(v1.orderByRank, v2.orderByRank);
        }
    }
}
