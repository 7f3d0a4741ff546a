package ctrip.android.hotel.view.common.widget.bottombar

import android.os.Handler
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.hotel.framework.sotp.callback.SyncCallBackT
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.model.HotelFavorOperateRequest
import ctrip.android.hotel.model.HotelFavorOperateResponse
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.enumclass.OperateTypeEnum

import org.json.JSONObject

/**
 * Drives a page's bottom bar from the HotelBottomBarData the detail page hands over: it keeps the
 * hotel's favorite state, adds or removes the favorite on request and asks how many chat messages
 * are unread.
 *
 * @param handler the page's handler; results are posted on it, so they reach the page's thread
 * @param pageCode the page the bar sits on, "gallery" for the picture gallery
 */
class HotelBottomBarPresenter(private val fragment: Fragment?,
                              private val container: ViewGroup?,
                              private val handler: Handler?,
                              val pageCode: String?) {

    /**
     * The state refreshView gets once every piece of the hotel's data is there.
     */
    val STATE_HOTEL_ALL_DATA_ARRIVED = 1

    var hotelBottomBarData: HotelBottomBarData? = null
        private set

    var masterHotelId: Int = 0

    /**
     * The unread chat messages last reported by sendGetUnreadConversation.
     */
    var unreadMessageCount: Int = 0
        private set

    private var enshrineActionListener: EnshrineActionListener? = null

    fun setEnshrineActionListener(listener: EnshrineActionListener?) {
        enshrineActionListener = listener
    }

    /**
     * Takes the data once the state says it has all arrived, then tells the listener that the
     * favorite state may have changed. Other states change nothing.
     */
    fun refreshView(state: Int, data: HotelBottomBarData?) {
        if (state != STATE_HOTEL_ALL_DATA_ARRIVED) {
            return
        }
        hotelBottomBarData = data
        enshrineActionListener?.onStatusChange()
    }

    fun isLiveRoom(): Boolean {
        return hotelBottomBarData?.isLiveRoom == true
    }

    /**
     * The favorite state last saved for this hotel.
     */
    fun isCollectedHotel(): Boolean {
        val hotelId = hotelBottomBarData?.hotelId ?: 0
        return hotelId != 0 && HotelUtils.getFavoriteStatus(hotelId)
    }

    fun isCollected(): Boolean {
        return isCollectedHotel()
    }

    /**
     * Removes the hotel from the favorites when it is one, adds it otherwise. On success the new
     * state is saved and the listener hears onSuccess with it; on failure onFail with the state
     * that was asked for.
     *
     * @param isFromTitleBar whether the request came from the title bar's favorite button
     */
    fun sendFavoriteService(isFromTitleBar: Boolean) {
        val data = hotelBottomBarData ?: return
        val toCollect = !isCollectedHotel()
        val request = HotelFavorOperateRequest()
        request.cityId = data.hotelCityId
        request.hotelID = data.hotelId
        request.operateType = if (toCollect) OperateTypeEnum.Add else OperateTypeEnum.Delete
        HotelClientCommunicationUtils.requestCommonRequest(request, object : SyncCallBackT<Any?> {
            override fun sycnSuccess(result: Any?) {
                val done = (result as? HotelFavorOperateResponse)?.result ?: false
                post {
                    if (done) {
                        HotelUtils.saveFavoriteStatus(data.hotelId, toCollect)
                        enshrineActionListener?.onSuccess(toCollect)
                    } else {
                        enshrineActionListener?.onFail(toCollect)
                    }
                }
            }

            override fun sycnFail(result: Any?) {
                post { enshrineActionListener?.onFail(toCollect) }
            }
        })
    }

    /**
     * Back to the detail page, where the rooms are: the page the bar sits on is closed.
     */
    fun onShopLookRoomClick() {
        fragment?.activity?.finish()
    }

    /**
     * Asks the chat module how many messages are unread for this hotel's conversation and keeps
     * the count.
     */
    fun sendGetUnreadConversation() {
        Bus.asyncCallData(fragment?.context, "chat/asyncGetUnReadCntForConversation", object : BusObject.AsyncCallResultListener {
            override fun asyncCallResult(code: String?, vararg result: Any?) {
                val resultObj = result.getOrNull(0) as? JSONObject ?: return
                val count = resultObj.optInt("count", 0)
                post { unreadMessageCount = count }
            }
        }, masterHotelId)
    }

    private fun post(action: () -> Unit) {
        if (handler != null) {
            handler.post(action)
        } else {
            action()
        }
    }
}
