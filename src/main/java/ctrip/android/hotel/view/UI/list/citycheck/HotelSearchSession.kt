/*
 * Builds a PreKeyServiceCode from the hotel inquiry cache and gives the cache a new session id
 * each time. createSearchParams calls createSession2, which writes a random UUID into
 * cacheBean.sessionId and the htl-sessionId cookie. The key then receives the city id, the
 * check-in and check-out dates, and that new id. When ASMUtils.getInterface returns a handler for
 * a method's hash and index, the handler's result is returned and the body is skipped.
 */
package ctrip.android.hotel.view.UI.list.citycheck

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.PreKeyServiceCode
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.view.UI.utils.HotelLogUtil
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import java.util.UUID

class HotelSearchSession(private val cacheBean: HotelInquireMainCacheBean) {

    fun createSearchParams(): PreKeyServiceCode {
        if (ASMUtils.getInterface("75e9afd262d01304865db375ac0b369c", 1) != null) return ASMUtils.getInterface("75e9afd262d01304865db375ac0b369c", 1).accessFunc(1, arrayOf<Any>(), this) as PreKeyServiceCode
        val key = PreKeyServiceCode()
        // This has to run before suffix is assigned below, or suffix would hold the previous
        // session id instead of the one just written to the cookie.
        createSession2()
        key.version = cacheBean.cityModel.cityID
        key.userKey = cacheBean.checkInDate
        key.sessionKey = cacheBean.checkOutDate
        key.suffix = cacheBean.sessionId
        return key
    }

    fun createSession2() {
        if (ASMUtils.getInterface("75e9afd262d01304865db375ac0b369c", 2) != null) {
            ASMUtils.getInterface("75e9afd262d01304865db375ac0b369c", 2).accessFunc(2, arrayOf<Any>(), this)
            return
        }
        // The old id is overwritten, not saved. The log below reads preSessionId, which this
        // method never changes.
        cacheBean.sessionId = UUID.randomUUID().toString()
        HotelCookieBusiness.updateCookie("htl-sessionId", cacheBean.sessionId)
        HotelLogUtil.e("Hotel_Session.HotelListServiceCacheKey", "createSession()")
        HotelLogUtil.e("Hotel_Session.HotelListServiceCacheKey.value", "PreSession = " + cacheBean.preSessionId + " Session = " + cacheBean.sessionId)
    }


}
