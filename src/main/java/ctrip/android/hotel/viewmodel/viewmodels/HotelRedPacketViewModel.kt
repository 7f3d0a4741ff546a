/*
 * Loads front-page label data through a lazily created HotelRedPacketRepository. It then picks the
 * label that matches a requested type: red packet, small advert or peacock. Responses come from
 * HotelLiveViewModel's get and are narrowed to HotelFrontPageLabelResponse. Request types are bit
 * flags combined with "or". The three red packet accessors pass 0x01 or 0x10 = 0x11, which selects
 * the last label whose flag is 1 or 16. The label flag values in the data match these constants
 * numerically.
 */
package ctrip.android.hotel.viewmodel.viewmodels

import androidx.fragment.app.FragmentActivity
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse
import ctrip.android.hotel.contract.model.HotelLableInformation
import ctrip.android.hotel.viewmodel.base.HotelLiveViewModel
import ctrip.android.hotel.viewmodel.base.HotelRepository
import ctrip.android.hotel.viewmodel.repositories.HotelRedPacketRepository
import ctrip.business.CtripBusinessBean

class HotelRedPacketViewModel : HotelLiveViewModel(){
    companion object {
        val REQUEST_TYPE_RED_PACKET = 0x00000001
        val REQUEST_TYPE_SMALL_ADVERT = 0x00000002
        val REQUEST_TYPE_PEACOCK = 0x00000010
    }

    override fun sendService(request: CtripBusinessBean, activity: FragmentActivity) {
        // The repository is created on the first call and reused for later requests.
        if (repository == null) {
            repository = HotelRedPacketRepository()
        }
        repository?.sendRequest(request,activity)
    }

    override fun get(): HotelFrontPageLabelResponse? {
        // A stored value of any other response type is treated as no response.
        val value = super.get() ?: return null
        return if (value is HotelFrontPageLabelResponse) value else null
    }

    fun showRedPacket() :Boolean{
        // Returns false when no flag 1 or 16 label exists or it is not marked to show.
        val redPacketInfo = getHotelLabelInfo(get(), REQUEST_TYPE_RED_PACKET or REQUEST_TYPE_PEACOCK)
        return redPacketInfo != null && redPacketInfo.isShow
    }

    fun getRedPacketImageUrl() :String{
        val redPacketInfo = getHotelLabelInfo(get(), REQUEST_TYPE_RED_PACKET or REQUEST_TYPE_PEACOCK)
        // Returns an empty string when no label matched.
        return redPacketInfo?.imageUrl ?: ""
    }

    fun getRedPacketJumpUrl() :String{
        val redPacketInfo = getHotelLabelInfo(get(), REQUEST_TYPE_RED_PACKET or REQUEST_TYPE_PEACOCK)
        return redPacketInfo?.jumpUrl ?: ""
    }

    fun getHotelLabelInfo(responseValue: HotelFrontPageLabelResponse?, requestType: Int): HotelLableInformation? {
        // A null argument falls back to the currently stored response.
        val value = responseValue ?: get()
        if (value == null) {
            // With no response at all, an empty HotelLableInformation is returned instead of null.
            return HotelLableInformation()
        }
        var hotelRedPacketInfo: HotelLableInformation? = null
        var hotelRedPacketPeacockInfo: HotelLableInformation? = null
        var hotelSmallAdvertInfo: HotelLableInformation? = null

        val hotelLableInfolist = value.hotelLableInfoList
        // Later matching entries overwrite earlier ones, so the last label of each kind wins.
        for (information in hotelLableInfolist) {
            if (information.flag == 1 || information.flag == 16) {
                hotelRedPacketPeacockInfo = information
            } else if (information.flag == 2) {
                hotelSmallAdvertInfo = information
            }
        }
        hotelRedPacketInfo = hotelRedPacketPeacockInfo
        // Any type containing bit 0x01 or 0x10 returns the red packet or peacock label, so 0x03
        // also does. Only exactly 0x02 gets the small advert, and any other value, such as 0, gets
        // an empty object.
        if (requestType and REQUEST_TYPE_RED_PACKET == REQUEST_TYPE_RED_PACKET || requestType and REQUEST_TYPE_PEACOCK == REQUEST_TYPE_PEACOCK) {
            return hotelRedPacketInfo
        } else return if (requestType == REQUEST_TYPE_SMALL_ADVERT) {
            hotelSmallAdvertInfo
        } else HotelLableInformation()
    }
}
