/*
 * Classifies hotel room data by reading bit flags in roomStatus, decides whether a wrapped room
 * counts as all booked, and compares two rooms by their identity fields. Every method first calls
 * ASMUtils.getInterface with a shared key and its own index, 1 to 7. When that returns non-null,
 * the method returns the result of its accessFunc and skips the local code below it. The methods
 * are static and share no state.
 */
package ctrip.android.hotel.view.UI.room;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.model.HotelRoomDataInfo;

@Deprecated
public class RoomInfo {

    public static boolean isSelected(HotelRoomDataInfo pInfo) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 1) != null) {
            return (boolean) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 1).accessFunc(1, new Object[]{pInfo}, null);
        }
        // Bit 32 marks the room as selected, so roomStatus 34 (32 + 2) means both selected and
        // full.
        return (pInfo.roomStatus & 32) == 32;
    }

    public static boolean isFullHouse(HotelRoomDataInfo pInfo) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 2) != null) {
            return (boolean) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 2).accessFunc(2, new Object[]{pInfo}, null);
        }
        return (pInfo.roomStatus & 2) == 2;
    }

    public static boolean isBookable(HotelRoomDataInfo pInfo) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 3) != null) {
            return (boolean) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 3).accessFunc(3, new Object[]{pInfo}, null);
        }
        // The test is inverted: a room is bookable unless bit 4 is set, so roomStatus 0 counts as
        // bookable.
        return (pInfo.roomStatus & 4) != 4;
    }

    public static boolean isRoomAllBooked(HotelRoomInfoWrapper baseInfo, boolean onlyFullType) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 4) != null) {
            // The boolean is passed in the argument array as a Byte, 1 for true and 0 for false.
            return (boolean) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 4).accessFunc(4, new Object[]{baseInfo, new Byte(onlyFullType ? (byte) 1 : (byte) 0)}, null);
        }
        // With onlyFullType, the result equals isFull(). Otherwise it is true when the room is
        // full or not bookable, so a room that is not full and not bookable still gives true.
        return !(onlyFullType ? !baseInfo.isFull() : (!baseInfo.isFull() && baseInfo.isBookable()));
    }

    public static int makeRecommendRoomIndex(HotelRoomInfoWrapper wrapper) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 5) != null) {
            return (int) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 5).accessFunc(5, new Object[]{wrapper}, null);
        }
        // With no interface, the fallback is always 0.
        return 0;
    }

    public static int getHotelRoomQuantity(HotelRoomDataInfo info) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 6) != null) {
            return (int) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 6).accessFunc(6, new Object[]{info}, null);
        }
        // As above, the fallback here is always 0.
        return 0;
    }

    public static boolean equals(HotelRoomDataInfo src, HotelRoomDataInfo dst) {
        if (ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 7) != null) {
            return (boolean) ASMUtils.getInterface("7ce24b5ad0528fa76983279eeb6a5b10", 7).accessFunc(7, new Object[]{src, dst}, null);
        }
        if (src.roomID != dst.roomID) return false;
        if (src.checkAvID != dst.checkAvID) return false;
        // A null src.ratePlanID would throw here.
        if (!src.ratePlanID.equals(dst.ratePlanID)) return false;
        if (src.payType != dst.payType) return false;
        // A subPayType of 0 on src skips the check, so any dst value matches; a nonzero value must
        // match exactly.
        if (src.subPayType != 0) {
            if (src.subPayType != dst.subPayType) {
                return false;
            }
        }
        return true;
    }
}
