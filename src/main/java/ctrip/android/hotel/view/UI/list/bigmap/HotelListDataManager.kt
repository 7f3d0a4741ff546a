/*
 * Keeps the slice of hotel cards shown beside the map, cut from the cached hotel list around a
 * target hotel, and tracks which card is selected. It also writes session ids into the cache bean
 * and cookies, and shows or hides a loading dialog. updateDisplayedHotels rebuilds displayedHotels
 * and selectedIndex from cacheBean.hotelList, using indexOfHotel to move selectedHotel to the
 * front. updatePreSessionId copies the current session id, so to keep the old id it has to run
 * before updateSessionId replaces it.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.common.tools.HotelLoadingManger
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

import java.util.UUID

/**
 * 酒店列表数据管理器
 */
open class HotelListDataManager(val activity: HotelListActivity, val cacheBean: HotelListCacheBean?) {
    var hasValidResult: Boolean = false
    private val displayedHotels = mutableListOf<WiseHotelInfoViewModel>()
    /**
     * Position of the target hotel in displayedHotels; each update resets it to 0, so -1 only
     * holds before the first update.
     */
    var selectedIndex = -1
    var selectedHotel: WiseHotelInfoViewModel? = null

    var loadingManager: HotelLoadingManger? = HotelLoadingManger()

    fun getDisplayedHotels(): List<WiseHotelInfoViewModel> {
        return displayedHotels
    }

    /**
     * An empty or missing list gives false, and a first hotel with no city id is compared as 0.
     */
    fun isZoneCityMatched(): Boolean {
        return cacheBean?.hotelList?.let {
            if (it.isEmpty()) {
                return false
            }
            val cityId: Int = it[0]?.hotelBasicInfo?.cityID ?: 0
            cacheBean.zoneInfoCityId == cityId
        } ?: false
    }

    fun hasRectangleCoordinate(bean: HotelListCacheBean?): Boolean {
        val coordinate = bean?.lastSuccessRequest?.rectangleCoordinate
        return coordinate != null && coordinate.isNotEmpty()
    }

    fun hasPoiOutFilters(): Boolean {
        return cacheBean?.let {
            it.poiOutFilters != null && it.poiOutFilters.isNotEmpty()
        } ?: false
    }

    /**
     * 更新显示在左侧的Hotel Cards列表
     *
     * @param targetModel 目标酒店，用于定位截取位置和选中位置
     */
    fun updateDisplayedHotels(targetModel: WiseHotelInfoViewModel?) {
        try {
            displayedHotels.clear()
            selectedIndex = 0
            //对cacheBean中的hotels列表进行分割
            val hotels = cacheBean?.hotelList ?: mutableListOf<WiseHotelInfoViewModel>()
            if (hotels.size <= 0) {
                return
            }
            // Lists shorter than 30 are shown whole; longer ones get a window of at most 20
            // hotels.
            if (hotels.size < 30) {
                displayedHotels.addAll(hotels)
            } else {
                //在hotel list中找到targetHotel所在位置index
                var index = 0
                val targetID = targetModel?.let {
                    targetModel?.hotelBasicInfo?.let {
                        it.hotelID
                    }
                }
                targetID?.let {
                    // The loop does not stop early, so the last hotel with a matching id wins;
                    // with no match, index stays 0.
                    hotels.mapIndexed { mindex, wiseHotelInfoViewModel ->
                        if (wiseHotelInfoViewModel.hotelBasicInfo.hotelID == targetID) {
                            index = mindex
                        }
                    }
                }
                //截取列表
                val firstIndex = maxOf(index / 10 + 1, 2)
                val secondIndex = minOf(firstIndex * 10, hotels.size)
                val cutList = hotels.subList((firstIndex - 2) * 10, secondIndex)
                displayedHotels.addAll(cutList)
            }

            //保证Selected Hotel Card一直在List的第一个位置
            selectedHotel?.let {
                val index = indexOfHotel(it, displayedHotels)
                if (index < 0) {
                    displayedHotels.add(0, it)
                } else {
                    displayedHotels.removeAt(index)
                    displayedHotels.add(0, it)
                }
            }
            // Runs after pinning so that selectedIndex points at the target's final position; it
            // stays 0 if the target is absent.
            targetModel?.let {
                targetModel?.hotelBasicInfo?.let {
                    val targetID = targetModel?.hotelBasicInfo?.hotelID
                    displayedHotels.mapIndexed { mindex, wiseHotelInfoViewModel ->
                        if (wiseHotelInfoViewModel.hotelBasicInfo.hotelID == targetID) {
                            selectedIndex = mindex
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    private fun indexOfHotel(hotel: WiseHotelInfoViewModel?, hotels: List<WiseHotelInfoViewModel>): Int {
        var findIndex = -1
        for ((index, wiseHotelInfoViewModel) in hotels.withIndex()) {
            // Hotels are matched by hotelID alone, and two missing ids count as equal.
            if (wiseHotelInfoViewModel?.hotelBasicInfo?.hotelID == hotel?.hotelBasicInfo?.hotelID) {
                findIndex = index
                break
            }
        }
        return findIndex
    }

    fun updateSessionId() {
        cacheBean?.sessionId = UUID.randomUUID().toString()
        HotelCookieBusiness.updateCookie("htl-sessionId", cacheBean?.sessionId)
    }

    fun updatePreSessionId() {
        HotelCookieBusiness.updateCookie("htl-pressionId", cacheBean?.sessionId)
        cacheBean?.let { cacheBean?.preSessionId = it.sessionId }
    }

    fun showLoading() {
        loadingManager?.let {
            loadingManager?.showProcess(activity as CtripBaseActivity, "查询中...", false, false)
        }
    }

    fun hideLoading() {
        loadingManager?.let {
            loadingManager?.hideLoading()
        }
    }

    open fun onPause() {
        //do nothing
    }
}
