/*
 * Computes and updates point-exchange state for hotel member point rewards: units taken per reward
 * item, free units, promotion usage, and the point cost of the next unit, the last unit or all
 * units taken. The read paths gather the same three inputs: taken quantity, free quantity, and the
 * promotion entry matched by rewardID. They then branch on whether the free quantity and the
 * promotion limit are positive. The write paths (check, plus, sub and clear) change useQuantity on
 * PromotionPointRewardItem objects reached through the shared HotelMemberPointReward, so later
 * calculations on that reward see the change. Every method first asks ASMUtils.getInterface with
 * its own index. When that returns an object, the method hands the call to that object's
 * accessFunc and returns without running its local logic.
 */
package ctrip.android.hotel.view.common.tools

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.model.HotelMemberPointReward
import ctrip.android.hotel.contract.model.HotelMemberPointRewardItem
import ctrip.android.hotel.contract.model.PromotionPointRewardItem

/**
 * 积分兑换工具类
 */
object HotelMemberPointRewardUtil {
    /**
     * 计算兑换项再兑换一份所需的积分，超出可用积分时按已兑换的最后一份计算
     */
    fun calculateMemberPointsNextUnitPoints(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward?,
        totalAvailablePoint: Int
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 1) != null) {
            // The arguments travel in declared order in an array, and the result is cast with as
            // Int, so a value of another type from accessFunc throws ClassCastException.
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 1)
                .accessFunc(1, arrayOf(rewardItem, reward, totalAvailablePoint), this) as Int
        }
        // A null rewardItem skips the block and yields 0 through the trailing elvis.
        val unitPoints = rewardItem?.run {
            val quantity = calculateMemberPointsItemQuantity(this, reward)
            // Because run is inline, this return leaves calculateMemberPointsNextUnitPoints itself
            // once the taken quantity reaches the summed limit, so the totalAvailablePoint
            // comparison below is skipped.
            if (quantity >= getUseLimitedTotal(this)) {
                return calculateMemberPointsPromotionCostPoints(this, reward)
            }
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            // The promotion entry counts only while its group still has open slots; otherwise
            // promotionRewardQuantity becomes 0 and the free-only or plain-cost branch decides.
            val promotionRewardItem = if (isPromotionRewardAvailable(this.rewardID, reward)) {
                getSupportPromotionPointReward(this.rewardID, reward)
            } else {
                null
            }
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            when {
                // Free units only: with freeQuantity 2, taking quantity 1 makes the next unit cost
                // 0, while quantity 2 makes it cost costPoints.
                freeQuantity > 0 && promotionRewardQuantity <= 0 -> {
                    if (freeQuantity - quantity > 0) {
                        0
                    } else {
                        this.costPoints
                    }
                }
                // Promotion only: with useLimited 3 and useQuantity 1, the next unit is priced at
                // the promotion entry's costPoints; at useQuantity 3 it falls back to the item's
                // own costPoints.
                freeQuantity <= 0 && promotionRewardQuantity > 0 -> {
                    if (promotionUseQuantity < promotionRewardQuantity) {
                        // 兑换的是优惠兑换项
                        promotionRewardItem?.costPoints ?: this.costPoints
                    }
                    // 兑换的是基础兑换项
                    else {
                        this.costPoints
                    }

                }
                // Both apply: with freeQuantity 2, quantity 1 gives 0, quantity 2 gives the
                // promotion price, and quantity 3 gives the promotion price only while promotion
                // units remain unused.
                freeQuantity > 0 && promotionRewardQuantity > 0 -> {
                    when {
                        freeQuantity > quantity -> {
                            0
                        }
                        freeQuantity == quantity -> {
                            // 兑换的是优惠兑换项
                            promotionRewardItem?.costPoints ?: this.costPoints
                        }
                        else -> {
                            when {
                                // 兑换的是是优惠兑换项
                                promotionUseQuantity < promotionRewardQuantity -> {
                                    promotionRewardItem?.costPoints ?: this.costPoints
                                }
                                // 兑换的是基础兑换项
                                promotionUseQuantity >= promotionRewardQuantity -> {
                                    this.costPoints
                                }
                                else -> {
                                    0
                                }
                            }
                        }
                    }
                }
                else -> {
                    // With neither free units nor an open promotion, each unit costs the item's
                    // costPoints.
                    this.costPoints
                }
            }
        } ?: 0

        // If the next unit would cost more than the available points, the price of the last taken
        // unit is returned instead. That value is used as is, with no second comparison against
        // totalAvailablePoint.
        return if (unitPoints > totalAvailablePoint) {
            calculateMemberPointsPromotionCostPoints(rewardItem, reward)
        } else {
            unitPoints
        }
    }

    /**
     * Prices the unit most recently taken. The promotion entry is read without the open-slot
     * check, so a group that is already full still prices its own entry.
     */
    private fun calculateMemberPointsPromotionCostPoints(
        item: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward?
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 2) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 2)
                .accessFunc(2, arrayOf(item, reward), this) as Int
        }
        return item?.run {
            val quantity = calculateMemberPointsItemQuantity(this, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            val promotionRewardItem = getSupportPromotionPointReward(this.rewardID, reward)
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            when {
                // Free only: with freeQuantity 2, quantity 3 means the last unit was paid at
                // costPoints, while quantity 2 means it was free.
                freeQuantity > 0 && promotionRewardQuantity <= 0 -> {
                    if (freeQuantity - quantity < 0) {
                        this.costPoints
                    } else {
                        0
                    }
                }
                freeQuantity <= 0 && promotionRewardQuantity > 0 -> {
                    // The range test means quantity <= useQuantity <= useLimited. With quantity 2,
                    // useQuantity 2 and useLimited 3, the promotion price applies; quantity 3
                    // gives costPoints. If quantity exceeds the limit, the range is empty and the
                    // test is false.
                    if (promotionUseQuantity in (quantity..promotionRewardQuantity)
                    ) {
                        promotionRewardItem?.costPoints ?: 0
                    } else {
                        this.costPoints
                    }

                }
                freeQuantity > 0 && promotionRewardQuantity > 0 -> {
                    // With freeQuantity 1 and promotion useQuantity 1, quantity 2 is covered (1 +
                    // 1 >= 2) and gives the promotion price, while quantity 3 gives costPoints. If
                    // quantity does not exceed freeQuantity, the result is 0.
                    if (freeQuantity < quantity) {
                        when {
                            // 选择的是基础兑换项
                            (freeQuantity + promotionUseQuantity) < quantity -> {
                                this.costPoints
                            }
                            // 选择的是优惠兑换项
                            (freeQuantity + promotionUseQuantity) >= quantity -> {
                                promotionRewardItem?.costPoints ?: 0
                            }
                            else -> {
                                0
                            }
                        }
                    } else {
                        0
                    }
                }
                else -> {
                    // Neither free units nor a promotion limit: the last unit costs costPoints.
                    this.costPoints
                }
            }
        } ?: 0
    }

    /**
     * 计算当前兑换项应该显示的积分
     */
    fun calculateMemberPointsCurrentShowPoints(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 3) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 3)
                .accessFunc(3, arrayOf(rewardItem, reward), this) as Int
        }
        // Sums the points for all taken units by splitting them into free, promotion-priced and
        // full-price parts. A null rewardItem gives 0.
        return rewardItem?.run {
            var quantity = calculateMemberPointsItemQuantity(this, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            val promotionRewardItem = getSupportPromotionPointReward(this.rewardID, reward)
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            when {
                freeQuantity > 0 && promotionRewardQuantity <= 0 -> {
                    // Free only: with freeQuantity 2, quantity 5 and costPoints 100, the result is
                    // (5 - 2) × 100 = 300.
                    if (freeQuantity - quantity < 0) {
                        (quantity - freeQuantity) * this.costPoints
                    } else {
                        0
                    }
                }
                freeQuantity <= 0 && promotionRewardQuantity > 0 -> {
                    // Promotion only: with promotion price 50, cost 100, useQuantity 1, limit 2
                    // and quantity 3, the range test fails and the result is 1 × 50 + 100 × 2 =
                    // 250. When useQuantity is within quantity..limit, only useQuantity ×
                    // promotion price counts.
                    if (promotionUseQuantity in (quantity..promotionRewardQuantity)) {
                        promotionUseQuantity * (promotionRewardItem?.costPoints
                            ?: this.costPoints)
                    } else {
                        (promotionUseQuantity * (promotionRewardItem?.costPoints
                            ?: this.costPoints)) + this.costPoints * (quantity - promotionUseQuantity)
                    }

                }
                // Both apply: with freeQuantity 1, useQuantity 1, quantity 4, promotion price 50
                // and cost 100, the result is 50 + 100 × (4 - 1 - 1) = 250. When free plus
                // promotion units cover the quantity, only the promotion units are charged.
                freeQuantity > 0 && promotionRewardQuantity > 0 -> {
                    if (freeQuantity > quantity) {
                        0
                    } else {
                        val freeUseQuantity = freeQuantity + promotionUseQuantity
                        if (freeUseQuantity >= quantity){
                            if (freeUseQuantity >= quantity){
                                 promotionUseQuantity * (promotionRewardItem?.costPoints
                                    ?: this.costPoints)
                            }else{
                                0
                            }
                        }else{
                            (promotionUseQuantity * (promotionRewardItem?.costPoints
                                ?: this.costPoints)) + this.costPoints * ((quantity - freeQuantity) - promotionUseQuantity)
                        }
                    }
                }
                else -> {
                    // Plain pricing: quantity 3 at costPoints 100 gives 300.
                    this.costPoints * quantity
                }
            }
        } ?: 0
    }

    /**
     * 优惠兑换的使用数量
     */
    fun onCheckedPromotionUseQuantity(
        isChecked: Boolean,
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward
    ) {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 4) != null) {
            // The Boolean is passed to accessFunc as a byte, 1 for checked and 0 for unchecked.
            ASMUtils.getInterface("0520428101efa86907bac58f66231237", 4)
                .accessFunc(4, arrayOf((if (isChecked) 1 else 0).toByte(), rewardItem, reward), this)
            return
        }
        rewardItem?.run {
            val quantity = calculateMemberPointsItemQuantity(this, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            // On check, only a group with open slots yields an entry. On uncheck, the entry is
            // looked up regardless, so it can be reset even when its group is full.
            val promotionRewardItem = if (isChecked) {
                if (isPromotionRewardAvailable(this.rewardID, reward)) {
                    getSupportPromotionPointReward(this@run.rewardID, reward)
                } else {
                    null
                }
            } else {
                getSupportPromotionPointReward(this@run.rewardID, reward)
            }
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            // This return leaves onCheckedPromotionUseQuantity entirely (inline run), so an item
            // without a promotion limit is left unchanged.
            if (promotionRewardQuantity <= 0) return
            when {
                // Only items without free units are changed. Checking sets useQuantity to the full
                // limit (limit 2 gives 2), and unchecking sets it to 0.
                promotionRewardQuantity > 0 && freeQuantity <= 0 -> {
                    promotionRewardItem?.useQuantity =  if (isChecked) promotionRewardQuantity else 0
                    if (!isChecked) {
                        // After an uncheck, one promotion unit is offered to another item that has
                        // taken units and an unused promotion. If no such item exists,
                        // plusPromotionUseQuantity receives null and does nothing.
                        plusPromotionUseQuantity(
                            findOtherAvailableRewardItem(this.rewardID, reward),
                            reward
                        )
                    }
                }
            }
        }
    }

    /**
     * 增加优惠使用数量
     */
    fun plusPromotionUseQuantity(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward
    ) {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 5) != null) {
            ASMUtils.getInterface("0520428101efa86907bac58f66231237", 5)
                .accessFunc(5, arrayOf(rewardItem, reward), this)
            return
        }
        // Raises the matched promotion's useQuantity by one when the taken units need it. The
        // entry is used only if its group has open slots.
        rewardItem?.run {
            val quantity = calculateMemberPointsItemQuantity(this, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            val promotionRewardItem = if (isPromotionRewardAvailable(this.rewardID, reward)) {
                getSupportPromotionPointReward(this@run.rewardID, reward)
            } else {
                null
            }
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            // Nothing changes when there is no promotion limit or when the promotion is already
            // fully used.
            if (promotionRewardQuantity <= 0) return
            if (promotionUseQuantity == promotionRewardQuantity) return
            when {
                // With free units, the increment happens only once quantity exceeds them:
                // freeQuantity 1 with quantity 1 leaves the value unchanged, and quantity 2 adds
                // one.
                promotionRewardQuantity > 0 && freeQuantity > 0 -> {
                    // 赠送能覆盖 不处理
                    if (quantity > freeQuantity) {
                        promotionRewardItem?.useQuantity = promotionUseQuantity + 1
                    }
                }
                // This branch needs freeQuantity to be exactly 0, so a negative freeQuantity
                // matches neither branch and changes nothing.
                promotionRewardQuantity > 0 && freeQuantity == 0 -> {
                    promotionRewardItem?.useQuantity = promotionUseQuantity + 1
                }
            }
            // Caps useQuantity at the promotion limit after the increment.
            if ((promotionRewardItem?.useQuantity ?: 0) >= promotionRewardQuantity) promotionRewardItem?.useQuantity =
                promotionRewardQuantity
        }
    }

    /**
     * 减少优惠使用数量
     */
    fun subPromotionUseQuantity(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward
    ) {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 6) != null) {
            ASMUtils.getInterface("0520428101efa86907bac58f66231237", 6)
                .accessFunc(6, arrayOf(rewardItem, reward), this)
            return
        }
        // Lowers promotion use by one when the taken units no longer need all of it. The entry is
        // read without the open-slot check.
        rewardItem?.run {
            val quantity = calculateMemberPointsItemQuantity(this, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(this, reward)
            val promotionRewardItem = getSupportPromotionPointReward(this.rewardID, reward)
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            if (promotionRewardQuantity <= 0) return
            // Returns when free plus promotion units do not exceed quantity, because every
            // promotion unit is still needed. For example, freeQuantity 1, useQuantity 2 and
            // quantity 2 give 2 < 3, so the value drops to 1.
            if (quantity >= freeQuantity + promotionUseQuantity) return
            promotionRewardItem?.useQuantity = (promotionRewardItem?.useQuantity ?: 0) - 1
            // Clamps at 0 so useQuantity never goes negative.
            if ((promotionRewardItem?.useQuantity ?: 0) <= 0) promotionRewardItem?.useQuantity = 0
            // The freed promotion unit is then offered to another qualifying item through
            // plusPromotionUseQuantity.
            plusPromotionUseQuantity(findOtherAvailableRewardItem(this.rewardID, reward), reward)
        }
    }

    /**
     * Returns the units taken of an item, or 0 when the item or reward is null.
     */
    fun calculateMemberPointsItemQuantity(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward?
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 7) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 7)
                .accessFunc(7, arrayOf(rewardItem, reward), this) as Int
        }
        if (rewardItem == null) return 0
        if (reward == null) return 0
        // For rewardID 1, the matching entry in reward.childMemberPointRewardItem decides the
        // result. If that entry has children, their useQuantity values are summed (children with 1
        // and 2 give 3); otherwise the argument's own useQuantity is used. If no entry matches,
        // the result is 0.
        if (rewardItem.rewardID == 1) {
            reward?.run {
                childMemberPointRewardItem.forEach {
                    if (it.rewardID == rewardItem.rewardID) {
                        return if (it.childMemberPointRewardItem.isEmpty()) {
                            rewardItem.useQuantity
                        } else {
                            var total: Int = 0
                            it.childMemberPointRewardItem.forEach {

                                total += it.useQuantity
                            }
                            total
                        }
                    }
                }
            }
            return 0
        }
        return rewardItem.useQuantity
    }

    /**
     * 获取基础兑换 和 优惠兑换总的可使用数量
     */
    private fun getUseLimitedTotal(item: HotelMemberPointRewardItem?): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 8) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 8)
                .accessFunc(8, arrayOf(item), this) as Int
        }
        // A null item has limit 0. An item with no children uses its own useLimited; otherwise the
        // children's useLimited values are summed, with null children counting as 0, so children
        // with 2 and 3 give 5.
        if (item == null) return 0
        return if (item.childMemberPointRewardItem.isEmpty()) {
            item.useLimited
        } else {
            var total: Int = 0
            item.childMemberPointRewardItem.forEach {
                total = total + (it?.useLimited ?: 0)
            }
            total
        }
    }

    /**
     * 赠送可兑换的次数
     */
    fun calculateMemberPointsItemCanFreeQuantity(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward?
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 9) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 9)
                .accessFunc(9, arrayOf(rewardItem, reward), this) as Int
        }
        // For rewardID 1, freeQuantity comes from the matching entry in the reward's child list,
        // or 0 if none matches. Other items read their own freeInfo.
        if (rewardItem == null) return 0
        if (reward == null) return 0
        if (rewardItem.rewardID == 1) {
            reward?.run {
                childMemberPointRewardItem.forEach {
                    if (it.rewardID == rewardItem.rewardID) {
                        return it.freeInfo.freeQuantity
                    }
                }
            }
            return 0
        }
        return rewardItem.freeInfo.freeQuantity
    }

    /**
     * Returns the first promotion entry, across all groups in list order, whose rewardId equals
     * rewardID. The return inside the nested forEach exits the function. The result is null when
     * the reward is null or nothing matches.
     */
    fun getSupportPromotionPointReward(
        rewardID: Int,
        reward: HotelMemberPointReward?
    ): PromotionPointRewardItem? {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 10) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 10)
                .accessFunc(10, arrayOf(rewardID, reward), this) as PromotionPointRewardItem?
        }
        reward?.run {
            pointRewardPromotion.forEach {
                it.promotionPointRewardItem.forEach {
                    if (rewardID == it.rewardId) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取其他一项优惠
     */
    fun getSupportOtherPromotionPointReward(
        rewardID: Int,
        reward: HotelMemberPointReward?
    ): PromotionPointRewardItem? {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 11) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 11)
                .accessFunc(11, arrayOf(rewardID, reward), this) as PromotionPointRewardItem?
        }
        // Returns the first entry in any group whose rewardId differs from rewardID, not limited
        // to the group holding rewardID. The result is null if every entry matches or the lists
        // are empty.
        reward?.run {
            pointRewardPromotion.forEach {
                it.promotionPointRewardItem.forEach {
                    if (rewardID != it.rewardId) {
                        return it
                    }
                }
            }
        }
        return null
    }

    /**
     * Gates the next-unit, check, plus and canAdd paths. The promotion-cost, current-show and sub
     * paths read the entry even when its group is full.
     */
    private fun isPromotionRewardAvailable(
        rewardID: Int,
        reward: HotelMemberPointReward?
    ): Boolean {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 12) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 12)
                .accessFunc(12, arrayOf(rewardID, reward), this) as Boolean
        }
        if (reward == null) return false
        // Groups are checked in list order, and a group that does not contain rewardID is
        // skipped, so a later group that contains it is still checked. Within a matching group,
        // the promotion is open while fewer items than chooseItemCount have useQuantity > 0; for
        // example, with chooseItemCount 1 and another item already used, the result is false.
        reward.pointRewardPromotion.forEach {
            var isMatch = false
            it.promotionPointRewardItem.forEach {
                if (rewardID == it.rewardId) {
                    isMatch = true
                }
            }
            // 不在该组优惠中则不可用
            if (!isMatch) return@forEach
            // 未使用满的一组优惠
            val count = it.chooseItemCount
            var promotionItem = 0
            it.promotionPointRewardItem.forEach {
                if (it.useQuantity > 0) promotionItem = promotionItem + 1
            }
            // The queried item is included in the count once used: with chooseItemCount 2, the
            // queried item used and its sibling unused, the count is 1 < 2, so the result is true.
            if (promotionItem < count) return true
        }
        return false
    }

    /**
     * 找符合条件的 其他兑换
     */
    private fun findOtherAvailableRewardItem(
        rewardID: Int,
        reward: HotelMemberPointReward?
    ): HotelMemberPointRewardItem? {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 13) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 13)
                .accessFunc(13, arrayOf(rewardID, reward), this) as HotelMemberPointRewardItem?
        }
        // Scans reward.childMemberPointRewardItem in order and returns the first item other than
        // rewardID that has taken units, a positive promotion limit and zero promotion use. Group
        // slot availability is not checked here.
        if (reward == null) return null
        reward.childMemberPointRewardItem.forEach {
            val quantity = calculateMemberPointsItemQuantity(it, reward)
            val promotionRewardItem = getSupportPromotionPointReward(it.rewardID, reward)
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            if (rewardID != it.rewardID && quantity > 0 && promotionRewardQuantity > 0 && promotionUseQuantity == 0) return it
        }
        return null
    }

    /**
     * 清除优惠兑换的使用数量
     */
    fun clearPromotionPointRewardseQuantity(
        rewardItem: HotelMemberPointRewardItem?,
        reward: HotelMemberPointReward
    ) {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 14) != null) {
            ASMUtils.getInterface("0520428101efa86907bac58f66231237", 14)
                .accessFunc(14, arrayOf(rewardItem, reward), this)
            return
        }
        // Resets only the matched promotion entry's useQuantity to 0. Unlike the uncheck and sub
        // paths, no unit is passed to another item.
        rewardItem?.run {
            val promotionRewardItem = getSupportPromotionPointReward(this.rewardID, reward)
            promotionRewardItem?.useQuantity = 0
        }
    }

    /**
     * 优惠兑换的使用数量
     */
    fun getPromotionPointRewardsQuantity(
        rewardItem: PromotionPointRewardItem,
        reward: HotelMemberPointReward?
    ): Int {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 15) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 15)
                .accessFunc(15, arrayOf(rewardItem, reward), this) as Int
        }
        // Reads useQuantity from the first entry in the reward whose rewardId matches, which may
        // be a different object from the one passed in. The result is 0 when the reward is null or
        // nothing matches.
        reward?.run {
            pointRewardPromotion.forEach {
                it.promotionPointRewardItem.forEach {
                    if (it.rewardId == rewardItem.rewardId) {
                        return it.useQuantity
                    }
                }
            }
        }
        return 0
    }

    /**
     * 能否继续增加兑换 返回 true 表示可以
     */
    fun canSingleMemberPointsToAdd(
        rewardItem: HotelMemberPointRewardItem,
        reward: HotelMemberPointReward?,
        remainingPoints: Int
    ): Boolean {
        if (ASMUtils.getInterface("0520428101efa86907bac58f66231237", 16) != null) {
            return ASMUtils.getInterface("0520428101efa86907bac58f66231237", 16)
                .accessFunc(16, arrayOf(rewardItem, reward, remainingPoints), this) as Boolean
        }
        // Compares against the item's own useLimited, not the summed child limit used by the
        // next-unit path, and refuses once that limit is reached.
        if (calculateMemberPointsItemQuantity(rewardItem, reward) >= rewardItem.useLimited) {
            return false
        } else {
            val quantity = calculateMemberPointsItemQuantity(rewardItem, reward)
            val freeQuantity = calculateMemberPointsItemCanFreeQuantity(rewardItem, reward)
            val promotionRewardItem = if (isPromotionRewardAvailable(rewardItem.rewardID, reward)) {
                getSupportPromotionPointReward(rewardItem.rewardID, reward)
            } else {
                null
            }
            val promotionRewardQuantity = promotionRewardItem?.useLimited ?: 0
            val promotionUseQuantity = promotionRewardItem?.useQuantity ?: 0
            var result = when {
                // Free only: more can be added while free units exceed the taken quantity, so
                // freeQuantity 2 with quantity 1 gives true.
                freeQuantity > 0 && promotionRewardQuantity <= 0 -> {
                    if (freeQuantity - quantity > 0) {
                        true
                    } else {
                        false
                    }
                }
                // Promotion only: true while promotion units remain unused, for example
                // useQuantity 1 below limit 2.
                freeQuantity <= 0 && promotionRewardQuantity > 0 -> {
                    promotionUseQuantity < promotionRewardQuantity
                }
                // Both apply: this uses the promotion limit rather than the units still unused, so
                // freeQuantity 1, limit 2 and quantity 2 give 1 + 2 > 2, which is true.
                freeQuantity > 0 && promotionRewardQuantity > 0 -> {
                    if (freeQuantity > quantity || freeQuantity + promotionRewardQuantity > quantity) {
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    // Without free units or an open promotion, result is false and only the
                    // remaining points decide. For example, costPoints 100 with remainingPoints
                    // 100 still allows adding.
                    false
                }
            }
            // 赠送或优惠还能覆盖时可以增加
            if (result) {
                return true
            }
            // 剩余积分足够兑换一份时也可以增加
            if (remainingPoints >= rewardItem.costPoints) {
                return true
            }
            return false
        }
    }
}
