/*
 * Reads and writes one shared-preference boolean under the key volumeOpenStatus; the getter
 * returns what the setter last stored.
 */
package ctrip.android.hotel.framework.utils

object HotelVideoMuteUtils {
    fun getVideoMuteStatus(): Boolean {
        return HotelSharedPreferenceUtils.getInstance().getBooleanValue("volumeOpenStatus")
    }

    fun setVideoMuteStatus(isMute:Boolean){
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("volumeOpenStatus",isMute)
    }
}
