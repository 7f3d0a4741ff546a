/*
 * Builds a list-service cache key from fields the caller must set first; unset fields stay 0 or
 * empty.
 */
package ctrip.android.hotel.framework

import ctrip.business.pic.compress.common.MD5Util

class HotelListServiceCacheKeyCreator {
    var cityId = 0
    var checkIn: String = ""
    var checkOut: String = ""
    var serviceCode: String = ""
    var sessionId: String = ""

    /**
     * 根据接口code与cityid,checkIn,checkOut,sessionId生成cachekey
     */
    fun getServiceCacheKey(): String {
        // Yields code_md5(city+checkIn+checkOut)_session; the three inputs are joined without
        // separators before hashing.
        val cacheKey = (serviceCode + "_"
                + MD5Util.md5(cityId.toString() + checkIn + checkOut) + "_"
                + sessionId)
        return cacheKey
    }
}
