/*
 * Adds two checks to HotelRoomDataInfo. Each first delegates to a handler from
 * ASMUtils.getInterface when one is returned.
 */
package ctrip.android.hotel.common.hoteldetail

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.model.HotelRoomDataInfo

fun HotelRoomDataInfo.isBookable(): Boolean {
    if (ASMUtils.getInterface("1f655ec29d7612ad8569b8386cb5be1c", 1) != null) {
        return ASMUtils.getInterface("1f655ec29d7612ad8569b8386cb5be1c", 1)
            .accessFunc(1, arrayOf<Any?>(this), null) as Boolean
    }
    // Tests the bit with value 4. For roomStatus 6, 6 and 4 gives 4, so the room is not bookable;
    // for roomStatus 3 the result is 0, so it is bookable.
    return (roomStatus and 4) != 4
}

fun HotelRoomDataInfo.isIiqaRoom(): Boolean {
    if (ASMUtils.getInterface("1f655ec29d7612ad8569b8386cb5be1c", 2) != null) {
        return ASMUtils.getInterface("1f655ec29d7612ad8569b8386cb5be1c", 2)
            .accessFunc(2, arrayOf<Any?>(this), null) as Boolean
    }
    // Requires an exact filterID match, and an empty roomFilters list gives false.
    return roomFilters.any { it.filterID == "23|50" }
}
