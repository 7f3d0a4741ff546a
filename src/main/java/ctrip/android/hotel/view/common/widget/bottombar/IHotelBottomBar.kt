/*
 * Contract for a hotel bottom bar: it exposes the bar's data, room and store state flags and the
 * master hotel id, and it triggers favorite, order list, unread conversation, phone number and
 * room list actions.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import io.flutter.plugin.common.MethodChannel

interface IHotelBottomBar {

    val bottomBarData: HotelBottomBarData?

    val isRoomEmpty: Boolean
    val isRoomAllFull: Boolean
    val isFlagShipStoreHotel: Boolean
    val isCollected: Boolean
    val isHideNetHot: Boolean

    fun setIsFromFlutterRequest(isfrom: Boolean)

    val masterHotelId: Int

    fun sendFavoriteService(isFromTitleBar: Boolean)

    fun sendOrderInfoListForImService()

    /**
     * The MethodChannel.Result is the handle for replying to the waiting Flutter call.
     */
    fun sendGetUnreadConversation(callbacksss: MethodChannel.Result)

    fun sendDidPhoneNum()

    fun goToHotelDetailPageRoomList()
}
