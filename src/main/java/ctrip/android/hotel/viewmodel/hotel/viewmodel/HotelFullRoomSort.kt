/*
 * Reorders hotel room lists in place so that the first sold-out room is moved down among the
 * bookable rooms. Both public entries find the first full room, count the bookable rooms and
 * record the last bookable room whose price is not above the sold-out one. They stop unless there
 * are enough rooms and HotelUtils.isInFXSWABTTesting(isOversea) is true. The sold-out room is then
 * placed just after that anchor, or at a fixed slot, by shifting the rooms in between one step.
 * Every method first hands the call to an ASMUtils dispatcher when one is returned.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel

import com.miderel.patchdispatcher.ASMUtils
import com.miderel.patchdispatcher.IChangeDispatcher

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.common.tools.HotelUtils

object HotelFullRoomSort {
    /**
     * [HotelBasicRoomViewModel]列表排序总入口
     */
    fun sortBasicRoomViewModel(roomList: MutableList<HotelBasicRoomViewModel>, strategy: BasicRoomLocalSortHandler.Strategy, isOversea: Boolean) {
        // If ASMUtils returns a dispatcher for method index 1, the whole call goes to its
        // accessFunc, with the boolean packed as a 1 or 0 byte, and the local sort is skipped.
        val dispatcher: IChangeDispatcher? = ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 1)
        if (dispatcher != null) {
            ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 1)
                    .accessFunc(1, arrayOf<Any?>(roomList, strategy, (if (isOversea) 1 else 0).toByte()), this)
            return
        }
        if (CollectionUtils.isEmpty(roomList)) return
        var soldOutRoomViewModel: HotelBasicRoomViewModel? = null//第一个售罄房型
        var soldOutRoomViewModelIndex = -1//第一个售罄房型的下标

        //找出第一个售罄房型
        val size = roomList.size
        // Only the first full room is moved; any later full rooms keep their places.
        for (i in 0 until size) {
            if (roomList[i] != null && roomList[i].isFull) {
                soldOutRoomViewModel = roomList[i]//第一个售罄房型
                soldOutRoomViewModelIndex = i//第一个售罄房型的下标
                break
            }
        }
        if (soldOutRoomViewModel == null || soldOutRoomViewModelIndex == -1) return
        var availableCount = 0//可订房型数量
        var roomCompareToSoldOutRoomIndex = -1//不比售罄房型贵的可预订房型的最后一个下标
        // Scans the whole list, so the anchor may lie before or after the sold-out room. A higher
        // matching index overwrites a lower one, leaving the last match.
        for (i in 0 until size) {
            if (roomList[i] != null && !roomList[i].isFull) {
                availableCount++
                val room: HotelRoomInfoWrapper = roomList[i].representSubRoom
                val soldOutRoom: HotelRoomInfoWrapper = soldOutRoomViewModel.representSubRoom
                // Compares each model's representSubRoom. A result of zero or less means the
                // bookable room costs no more than the sold-out one.
                if (room != null && soldOutRoom != null
                        && comparePriceWithStrategy(room, soldOutRoom, strategy) <= 0) {
                    roomCompareToSoldOutRoomIndex = i
                }
            }
        }
        // Nothing moves with fewer than three bookable rooms, outside the test, or with five rooms
        // or fewer in total.
        if (availableCount < 3) return//可预订少于3间 不处理
        if (!HotelUtils.isInFXSWABTTesting(isOversea)) return//不在AB测试中
        if (size <= 4) return//原有房型太少 不处理
        val expectedPosition: Int

        //前三个修复在可预订房型中间
        val insertIndex = 3
        // Example: six rooms, the sold-out room at 1, and bookable rooms at 2 and 4 that are not
        // dearer than it give anchor 4 and target 5. With no such room at index 3 or above, the
        // target is 3.
        if (roomCompareToSoldOutRoomIndex >= 3) {//下标不小于3处有不比售罄房型贵的可预订房型
            expectedPosition = roomCompareToSoldOutRoomIndex + 1//插入点正好是后一个房型
        } else {
            expectedPosition = insertIndex//否则放到下标3
        }
        // Works as a one-pass rotation: the loop heading toward the target copies each neighbour
        // into the gap, then the sold-out room fills the last gap. With the sold-out room at 1 and
        // target 5, items 2..5 move to 1..4 and the sold-out room lands at 5.
        var pos = soldOutRoomViewModelIndex
        while (pos > expectedPosition && pos - 1 >= 0 && pos < size) {
            roomList[pos] = roomList[pos - 1]
            pos--
        }
        // The pos + 1 < size guard caps the target at the last index. This matters when the anchor
        // is the final room and the target equals size.
        while (pos < expectedPosition && pos + 1 < size) {
            roomList[pos] = roomList[pos + 1]
            pos++
        }
        if (pos < size) {
            roomList[pos] = soldOutRoomViewModel
        }
        return
    }

    /**
     * [HotelRoomInfoWrapper]列表排序总入口
     * @param hasSpecialRoom 是否有特色房型
     */
    fun sortRoomInfoWrapper(roomList: MutableList<HotelRoomInfoWrapper?>, hasSpecialRoom: Boolean, isOversea: Boolean) {
        // Same dispatch as above, with method index 2 and both booleans packed as bytes.
        val dispatcher: IChangeDispatcher? = ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 2)
        if (dispatcher != null) {
            ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 2)
                    .accessFunc(2, arrayOf<Any?>(roomList, (if (hasSpecialRoom) 1 else 0).toByte(),
                            (if (isOversea) 1 else 0).toByte()), this)
            return
        }
        if (CollectionUtils.isEmpty(roomList)) return
        // A special room lowers this value to 2. The one value serves as the minimum bookable
        // count, the size limit (size must exceed index + 1) and the default target slot.
        val index = if (hasSpecialRoom) 2 else 3
        var soldOutRoomViewModel: HotelRoomInfoWrapper? = null//第一个售罄房型
        var soldOutRoomViewModelIndex = -1//第一个售罄房型的下标

        //找出第一个售罄房型
        val size = roomList.size
        for (i in 0 until size) {
            if (roomList[i] != null && roomList[i]!!.isFull) {
                soldOutRoomViewModel = roomList[i] //第一个售罄房型
                soldOutRoomViewModelIndex = i //第一个售罄房型的下标
                break
            }
        }
        if (soldOutRoomViewModel == null || soldOutRoomViewModelIndex == -1) return
        var availableCount = 0
        var roomCompareToSoldOutRoomIndex = -1
        for (i in 0 until size) {
            if (roomList[i] != null && !roomList[i]!!.isFull) {
                availableCount++
                if (compareAvgPrice(roomList[i]!!, soldOutRoomViewModel) <= 0) {
                    roomCompareToSoldOutRoomIndex = i
                }
            }
        }
        var expectedPosition: Int
        if (availableCount < index) return//可预订少于2/3间 不处理
        if (!HotelUtils.isInFXSWABTTesting(isOversea)) return//不在AB测试中
        if (size <= index + 1) return//原有房型太少 不处理

        //前三个修复在可预订房型中间
        if (roomCompareToSoldOutRoomIndex >= index) {//下标不小于index处有不比售罄房型贵的可预订房型
            expectedPosition = roomCompareToSoldOutRoomIndex + 1//插入点正好是后一个房型
        } else {
            expectedPosition = index//否则放到下标index
        }
        var pos = soldOutRoomViewModelIndex
        while (pos > expectedPosition && pos - 1 >= 0 && pos < size) {
            roomList[pos] = roomList[pos - 1]
            pos--
        }
        while (pos < expectedPosition && pos + 1 < size) {
            roomList[pos] = roomList[pos + 1]
            pos++
        }
        if (pos < size) {
            roomList[pos] = soldOutRoomViewModel
        }
        return
    }

    /**
     * Returns the room's price minus the sold-out room's price; callers use only the sign.
     */
    private fun comparePriceWithStrategy(roomInfo: HotelRoomInfoWrapper, soldOutRoomInfo: HotelRoomInfoWrapper, strategy: BasicRoomLocalSortHandler.Strategy?): Int {
        if (ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 3) != null) {
            return ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 3)
                    .accessFunc(3, arrayOf<Any?>(roomInfo, soldOutRoomInfo, strategy), this) as Int
        }
        val localPrice: HotelRoomPriceInfo = roomInfo.localPrice
        val soldOutPrice: HotelRoomPriceInfo = soldOutRoomInfo.localPrice
        // These read the after-discount totals, with and without tax.
        val totalPriceIncludeTaxBeforeDiscount = localPrice.totalPriceAfterDiscountIncludeTax.priceValue
        val totalPriceBeforeDiscount = localPrice.totalPriceAfterDiscount.priceValue
        val soldOutTotalPriceIncludeTaxBeforeDiscount = soldOutPrice.totalPriceAfterDiscountIncludeTax.priceValue
        val soldOutTotalPriceBeforeDiscount = soldOutPrice.totalPriceAfterDiscount.priceValue
        // Any strategy other than DefaultStrategy, including null, takes the second branch.
        // Example under DefaultStrategy: tax-included totals of 500 and 480 give 20, so the room
        // counts as dearer whatever its tax-excluded total is.
        if (strategy == BasicRoomLocalSortHandler.Strategy.DefaultStrategy) {
            //优先比较含税总价，相同时再比较不含税总价
            return if (totalPriceIncludeTaxBeforeDiscount - soldOutTotalPriceIncludeTaxBeforeDiscount != 0L) {
                (totalPriceIncludeTaxBeforeDiscount - soldOutTotalPriceIncludeTaxBeforeDiscount).toInt()
            } else (totalPriceBeforeDiscount - soldOutTotalPriceBeforeDiscount).toInt()
        } else {
            //优先比较不含税总价，相同时再比较含税总价
            return if (totalPriceBeforeDiscount - soldOutTotalPriceBeforeDiscount != 0L) {
                (totalPriceBeforeDiscount - soldOutTotalPriceBeforeDiscount).toInt()
            } else (totalPriceIncludeTaxBeforeDiscount - soldOutTotalPriceIncludeTaxBeforeDiscount).toInt()
        }
    }

    /**
     * Compares the tax-included average prices after discount, taking the room minus the sold-out
     * room.
     */
    private fun compareAvgPrice(roomInfo: HotelRoomInfoWrapper, houseSource: HotelRoomInfoWrapper): Int {
        if (ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 4) != null) {
            return ASMUtils.getInterface("b7fcf61d656c892f774a1de74ccc6de0", 4)
                    .accessFunc(4, arrayOf<Any?>(roomInfo, houseSource), this) as Int
        }
        val localPrice: HotelRoomPriceInfo = roomInfo.localPrice
        val soldOutPrice: HotelRoomPriceInfo = houseSource.localPrice
        return if (localPrice != null && soldOutPrice != null) {
            (localPrice.avgPriceAfterDiscountIncludeTax.priceValue
                    - soldOutPrice.avgPriceAfterDiscountIncludeTax.priceValue).toInt()
        } else {
            // If either price block is null, the room is treated as dearer, so it can never become
            // the anchor.
            1
        }
    }


}
