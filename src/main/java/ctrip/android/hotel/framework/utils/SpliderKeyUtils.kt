/*
 * Builds the SequenceInfo that tags a hotel list search or room list request. Both methods
 * concatenate request fields, the app version, the service code and the current time in
 * milliseconds, then hash that string with EncodeUtil. Depending on config switch 159003 they may
 * append a client key, and they store the resulting ID together with the same timestamp. Each call
 * also writes a cookie mirroring that switch.
 */
package ctrip.android.hotel.framework.utils

import ctrip.android.basebusiness.env.Env
import ctrip.android.hotel.contract.HotelListSearchV2Request
import ctrip.android.hotel.contract.HotelRoomListRequest
import ctrip.android.hotel.contract.model.SequenceInfo
import ctrip.android.hotel.framework.HotelBusinessDataHelper
import ctrip.android.hotel.framework.cookie.HotelCookieManager
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.business.config.CtripConfig
import ctrip.foundation.util.EncodeUtil
import ctrip.foundation.util.StringUtil

object SpliderKeyUtils {
    /**
     * List-search keys are built one at a time on this object; getSpliderKeyWithDetail has no such
     * lock.
     */
    @Synchronized
    fun getSpliderKeyWithList(searchRequest: HotelListSearchV2Request?): SequenceInfo {
        // A null request yields a fresh SequenceInfo with nothing filled in.
        if (searchRequest == null) return SequenceInfo()
        val sequenceInfo = SequenceInfo()
        val timeStamp = System.currentTimeMillis().toString()
        val sb = StringBuilder()
        val searchSetting = searchRequest.searchSetting
        sb.append(searchSetting.cityID)
        sb.append(searchSetting.districtID)
        sb.append(searchSetting.checkInDate)
        sb.append(searchSetting.checkOutDate)
        sb.append(searchRequest.subBusinessType)
        // An empty or null version contributes an empty string; otherwise the version parsed as a
        // float is appended.
        val cVersion: Any = if (StringUtil.emptyOrNull(CtripConfig.VERSION)) "" else StringUtil.toFloat(
            CtripConfig.VERSION)
        sb.append(cVersion)
        sb.append(searchRequest.getRealServiceCode())
        // The same timestamp feeds the hashed string, the client key after conversion to a long,
        // and the returned timeStamp.
        sb.append(timeStamp)
        var seq = EncodeUtil().getInfo(sb.toString())
        val clientKey = EncodeUtil().getSignClientKey(sb.toString(), StringUtil.toLong(timeStamp))
        // Only the exact string "1" turns the switch on. When it is off, the ID gets a #clientKey
        // suffix; the cookie records 1 or 0 either way.
        val deviceInfoSwitch = "1" == HotelBusinessDataHelper.getCachedData(159003, true)
        HotelCookieManager.getInstance().setCookie("htl-deviceinfo_switch_159003", if (deviceInfoSwitch) "1" else "0")
        if (!deviceInfoSwitch) seq += "#$clientKey"
        if (Env.isTestEnv()) {
            // For example, seq abc and service code 123 give abc-123 in production. Test builds
            // also append the raw, unhashed field string.
            sequenceInfo.sequenceID = "$seq-${searchRequest.getRealServiceCode()}-$sb"
        } else {
            sequenceInfo.sequenceID = "$seq-${searchRequest.getRealServiceCode()}"
        }
        sequenceInfo.timeStamp = timeStamp
        return sequenceInfo
    }

    fun getSpliderKeyWithDetail(request: HotelRoomListRequest?): SequenceInfo? {
        // A null request yields a fresh SequenceInfo with nothing filled in.
        if (request == null) return SequenceInfo()
        val sequenceInfo = SequenceInfo()
        val timeStamp = System.currentTimeMillis().toString()
        val sb = StringBuilder()
        // Room-list query fields replace the city and date fields of the list variant; the rest of
        // the construction matches getSpliderKeyWithList.
        sb.append(request.querys.hotelID)
        sb.append(request.querys.hotelStar)
        sb.append(request.querys.checkInDate)
        sb.append(request.querys.checkOutDate)
        sb.append(request.querys.quantity)
        sb.append(request.querys.flag)
        sb.append(request.querys.hotelCityID)
        sb.append(request.others.listPriceRoomID)
        val cVersion: Any = if (StringUtil.emptyOrNull(CtripConfig.VERSION)) "" else StringUtil.toFloat(CtripConfig.VERSION)
        sb.append(cVersion)
        sb.append(request.getRealServiceCode())
        sb.append(timeStamp)
        var seq = EncodeUtil().getInfo(sb.toString())
        val clientKey = EncodeUtil().getSignClientKey(sb.toString(), StringUtil.toLong(timeStamp))
        // Same switch 159003 as the list variant, but read through HotelDBUtils instead of
        // HotelBusinessDataHelper.
        val deviceInfoSwitch = "1" == HotelDBUtils.getRemarkSpecialOfferByID(159003, true)
        HotelCookieManager.getInstance().setCookie("htl-deviceinfo_switch_159003", if (!deviceInfoSwitch) "0" else "1")
        if (!deviceInfoSwitch) seq += "#$clientKey"
        if (Env.isTestEnv()) {
            sequenceInfo.sequenceID = "$seq-${request.getRealServiceCode()}-$sb"
        } else {
            sequenceInfo.sequenceID = "$seq-${request.getRealServiceCode()}"
        }
        sequenceInfo.timeStamp = timeStamp
        return sequenceInfo
    }
}
