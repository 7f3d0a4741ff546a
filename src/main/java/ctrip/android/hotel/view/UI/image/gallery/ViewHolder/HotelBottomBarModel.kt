/*
 * Immutable holder of flags, identifiers and view models describing one hotel for the gallery
 * bottom bar; it has no logic, and every value is fixed at construction.
 */
package ctrip.android.hotel.view.UI.image.gallery.ViewHolder

import ctrip.android.hotel.viewmodel.ChatEntranceURLParamsViewModel
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel

/**
 * Fields such as orderFlagshipUrl, basicRoomViewModel, chatEntranceModel, checkIn and checkOut are
 * nullable, so readers must handle their absence.
 */
class HotelBottomBarModel(
    val isOversea: Boolean, //是否海外酒店
    val isEmptyRooms: Boolean, //房间数量是否为0
    val isRoomAllFull: Boolean, //此酒店房间是否全部约满
    val hasFoodSection: Boolean, //今日是否卖早
    val isFlagShipStoreHotel: Boolean, //是否官方旗舰店酒店
    val isShopDecorationHotel: Boolean, //店铺美化
    val isCollectedHotel: Boolean, //是否收藏
    val hotelMasterId: Int, //酒店主ID
    val orderFlagshipUrl: String?, //预订官网URL
    val basicRoomViewModel: HotelBasicRoomViewModel?,
    val isViewTotalPrice: Boolean,
    val bu: String?,
    val isHighStarLuxHotel: Boolean,
    val chatEntranceModel: ChatEntranceURLParamsViewModel?,
    val netStarType: Int,
    val isNeedShowOpRedEntrance: Boolean,
    val isInEBKWhiteList: Boolean,
    val netStarGroupId: String?,
    val hotelId: Int,
    val checkIn: String?,
    val checkOut: String?
)
