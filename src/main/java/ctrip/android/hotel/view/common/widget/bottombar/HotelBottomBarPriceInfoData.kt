/*
 * Holds the bottom price bar's state and derives its display strings from the wrapped room info
 * and the stay dates.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper
import ctrip.android.hotel.contract.model.HotelRoomPriceInfo
import ctrip.android.hotel.viewmodel.utils.HotelUtil

/**
 * 底部价格栏统一数据
 */
class HotelBottomBarPriceInfoData {

    var version: String? = ""
    var isSpeical: Boolean = false
    var hoteRoomInfoWrapper: HotelRoomInfoWrapper? = null
    //凌晨订
    var isOrderBeforeDawn: Boolean = false
    var checkinData: String? = ""
    var checkoutData: String? = ""

    /**
     * Shown only for versions exactly "B" or "C"; the default empty string or null hides it.
     */
    fun isShow() = "B" == version || "C" ==  version

    val price: String
        get() {
            // A missing wrapper or localPrice falls back to an empty price info, so a missing
            // discounted average gives an empty string.
            val price = hoteRoomInfoWrapper?.localPrice ?: HotelRoomPriceInfo()
            return if (price.avgPriceAfterDiscount != null) price.avgPriceAfterDiscount.priceValueForDisplay else ""
        }


    fun isShowAverage(): Boolean{
        // True only when HotelUtil.getDayCount, given both dates and the before-dawn flag, returns
        // more than 1.
        return HotelUtil.getDayCount(checkinData, checkoutData, isOrderBeforeDawn) > 1
    }
    val bedBreakfastInfo: String
        get() {
            return hoteRoomInfoWrapper?.roomInfo?.bedMealInfo ?: ""
        }

    val priceTip: String
        get() = if (isSpeical) {
            "猜您喜欢"
        } else "起价房"
}
