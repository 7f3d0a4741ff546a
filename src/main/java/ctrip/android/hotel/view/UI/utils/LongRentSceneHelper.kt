/*
 * Decides whether a hotel inquiry or list query counts as a long-rent stay, and records that
 * decision in shared state. Each saveLongRentScene overload first snapshots
 * LongShortRentUtils.isLongRent(). It then clears the "hotel_long_short_rent" tag from the bean
 * and the session, and sets them again, clearing the hour-room cookie, when isLongRentScene holds.
 * If isLongRentScene's outcome makes isLongRent() return a different value afterwards, the
 * price/star filter group is reset. Trace events report the night count and page; the inquiry path
 * also reports a long-rent stay in a city without long-rent support.
 */
package ctrip.android.hotel.view.UI.utils

import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.LongShortRentUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelPriceStarRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.utils.HotelUtil

/**
 * 长租场景帮助类
 */
object LongRentSceneHelper {

    /**
     * Threshold for ordinary long-rent cities: a stay of 32 nights qualifies, 31 does not.
     */
    private const val defaultMinNight = 32
    // 长租间夜数设置为32
    fun getLongRentMinNight() = defaultMinNight

    /**
     * 判断是否是长租场景
     * 城市支持长租且入住、离店日期间夜数达到长租阈值
     */
    fun isLongRentScene(inquireCacheBean: HotelInquireMainCacheBean?): Boolean {
        // A null bean skips the block and yields false.
        inquireCacheBean?.let {
            if (it.isSupportLongRentCity &&
                isLongRentSceneInteral(false, it.checkInDate, it.checkOutDate, it.isTodayBeforeDawn)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 判断是否是长租场景
     * 长短租特殊入口或城市支持长租，且间夜数达到对应阈值
     */
    fun isLongRentScene(listCacheBean: HotelListCacheBean?): Boolean {
        // The special-entry check runs first and uses the rent-specific dates; either branch alone
        // returns true. Null dates are passed on as empty strings.
        listCacheBean?.let {
            // 长短租特殊入口：使用长短租天数阈值，不考虑凌晨
            if (it.isLongShortRentSpecialEnter && isLongRentSceneInteral(
                    true,
                    it.rentCheckInDate ?: "",
                    it.rentCheckOutDate ?: "",
                    false
                )
            ) {
                return true
            }
            // 支持长租的城市：考虑凌晨入住
            if (it.isSupportLongRentCity && isLongRentSceneInteral(
                    false,
                    it.checkInDate ?: "",
                    it.checkOutDate ?: "",
                    it.isTodayBeforeDawn
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Counts nights with HotelUtil.getDayCount and compares inclusively. The special entry uses
     * HotelUtil.getLongShortRentDays() instead of 32; for example, 32 nights without the special
     * entry gives true.
     */
    fun isLongRentSceneInteral(
        isLongShortRentSpecialEnter: Boolean,
        checkInDate: String,
        checkOutDate: String,
        isTodayBeforeDawn: Boolean
    ): Boolean {
        val dayCount = HotelUtil.getDayCount(checkInDate, checkOutDate, isTodayBeforeDawn)
        val longRentMinNight =
            if (isLongShortRentSpecialEnter) HotelUtil.getLongShortRentDays() else defaultMinNight
        return dayCount >= longRentMinNight
    }

    /**
     * A tag is removed only when it equals the long-rent value, so other source tags are kept,
     * while the session attribute is always removed. Callers pass one bean and leave the other
     * null.
     */
    private fun clearLongRentSourceTag(
        inquireCacheBean: HotelInquireMainCacheBean? = null,
        listCacheBean: HotelListCacheBean? = null
    ) {
        if (inquireCacheBean?.sourceTag == "hotel_long_short_rent") {
            inquireCacheBean?.sourceTag = ""
        }
        if (listCacheBean?.sourceTag == "hotel_long_short_rent") {
            listCacheBean?.sourceTag = ""
        }
        Session.getSessionInstance().removeAttribute("hotel_long_short_rent")
    }

    fun saveLongRentScene(inquireCacheBean: HotelInquireMainCacheBean?, sendTrace: Boolean) {
        // Taken before the tag and session attribute are cleared, so the comparison below uses the
        // value from before this call.
        val originLongRent = LongShortRentUtils.isLongRent()
        clearLongRentSourceTag(inquireCacheBean)
        if (isLongRentScene(inquireCacheBean))  {
            HotelCookieBusiness.clearHourRoomCookie()
            inquireCacheBean?.sourceTag = "hotel_long_short_rent"
            // Only the inquiry path clears serviceCacheKeys.
            inquireCacheBean?.serviceCacheKeys?.clear() //清空服务缓存参数
            Session.getSessionInstance().putAttribute("hotel_long_short_rent", true)
            inquireCacheBean?.let {
                if (sendTrace) {
                    val dayCount = HotelUtil.getDayCount(inquireCacheBean.checkInDate, inquireCacheBean.checkOutDate, inquireCacheBean.isTodayBeforeDawn)
                    logTrace(dayCount.toString(), "hotel_inland_inquire")
                }
            }
        }

        //长短租发生切换时清除价格、星级筛选
        if (LongShortRentUtils.isLongRent() != originLongRent) {
            // Runs when the status flipped in either direction.
            clearHotelPriceStarRoot(inquireCacheBean?.hotelCommonFilterRoot)
        }

        // 原本为长租，日期满足长租但当前城市不支持长租时，记录切换城市埋点
        if (originLongRent && isLongRentSceneInteral(false, inquireCacheBean?.checkInDate ?: "", inquireCacheBean?.checkOutDate ?: "", inquireCacheBean?.isTodayBeforeDawn ?: false)
            && inquireCacheBean != null && !inquireCacheBean.isSupportLongRentCity) {
            // Reached only when the earlier state was long rent, the dates alone meet the 32-night
            // threshold, and the city lacks long-rent support. The city falls back to "NA" when
            // the city model or its ID is null.
            val dayCount = HotelUtil.getDayCount(inquireCacheBean.checkInDate, inquireCacheBean.checkOutDate, inquireCacheBean.isTodayBeforeDawn).toString()
            val city = inquireCacheBean.cityModel?.cityID?.toString() ?: "NA"
            logChangeCityTrace(dayCount,city)
        }
    }

    fun clearHotelPriceStarRoot(hotelCommonFilterRoot: HotelCommonAdvancedFilterRoot? = null) {
        // With a null root or lookup result, both calls below are skipped through safe calls.
        var priceStarFilter = hotelCommonFilterRoot?.getVirtualFilterRoot<HotelPriceStarRoot>(
            "filter_root_price_star"
        )
        priceStarFilter?.closeFilterGroup()
        priceStarFilter?.open(null)
    }

    fun saveLongRentScene(listCacheBean: HotelListCacheBean?, sendTrace: Boolean) {
        val originLongRent = LongShortRentUtils.isLongRent()
        clearLongRentSourceTag(null, listCacheBean)
        if (isLongRentScene(listCacheBean))  {
            HotelCookieBusiness.clearHourRoomCookie()
            listCacheBean?.sourceTag = "hotel_long_short_rent"
            Session.getSessionInstance().putAttribute("hotel_long_short_rent", true)
            listCacheBean?.let {
                if (sendTrace) {
                    // The night count uses checkInDate and checkOutDate even when the match came
                    // from the rent-specific dates of the special entry.
                    val dayCount = HotelUtil.getDayCount(listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn)
                    logTrace(dayCount.toString(), "hotel_inland_list")
                }
            }
        }

        //长短租发生切换时清除价格、星级筛选
        if (LongShortRentUtils.isLongRent() != originLongRent) {
            clearHotelPriceStarRoot(listCacheBean?.hotelCommonFilterRoot)
        }
    }

    /**
     * Sends the long-rent exposure event with the night count and page id as string values.
     */
    fun logTrace(night: String, fromPage: String) {
        val maps = HashMap<String, String>()
        maps["night"] = night
        maps["pageid"] = fromPage
        HotelActionLogUtil.logTrace("htl_c_app_longrent_in_show", maps)
    }

    fun logChangeCityTrace(night: String, city: String) {
        val maps = HashMap<String, String>()
        maps["night"] = night
        maps["city"] = city
        HotelActionLogUtil.logTrace("htl_c_app_longrent_changecity_click", maps)
    }

}
