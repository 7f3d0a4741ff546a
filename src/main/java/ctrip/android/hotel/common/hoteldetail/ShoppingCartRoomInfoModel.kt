/*
 * Exposes a room's booking rule as shopping-cart quantity values. Each value is read live through
 * a null-safe chain and falls back to 0 or false when any link is missing, while two mutable
 * fields hold the current selection.
 */
package ctrip.android.hotel.common.hoteldetail

class ShoppingCartRoomInfoModel(private val hotelRoomInfoWrapper: HotelRoomInfoWrapper) {
    /**
     * 获取购物车场景下已选择的Quantity
     */
    var selectRoomQuantity: Int = 0

    /**
     * 是否是推荐房间
     */
    var isRecommendRoom: Boolean = false

    /**
     * Only flag value 2 counts as the shopping-cart scene.
     */
    val isShoppingCartScene: Boolean
        get() = hotelRoomInfoWrapper?.roomInfo?.bookingRule?.multiQtyCombineFlags == 2

    val defaultSelectQuantity: Int
        get() = hotelRoomInfoWrapper?.roomInfo?.bookingRule?.multiQtyCombineDefaultQty ?: 0

    val defaultSelectQuantityForRecommend: Int
        get() = hotelRoomInfoWrapper?.roomInfo?.bookingRule?.multiQtyRecommendDefaultQty ?: 0

    val shareRoomAttributeId: Int
        get() = hotelRoomInfoWrapper?.roomInfo?.bookingRule?.stockId ?: 0

    val shareRoomShareQuantity: Int
        get() = hotelRoomInfoWrapper?.roomInfo?.bookingRule?.multiQtyCombineStock ?: 0

    /**
     * Both values must be positive. For example, stockId 5 with a shared stock of 0 gives false.
     */
    val isShareRoomQuantity: Boolean
        get() = shareRoomShareQuantity > 0 && shareRoomAttributeId> 0
}
