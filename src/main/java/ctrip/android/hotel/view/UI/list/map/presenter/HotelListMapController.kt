/*
 * Controller for the hotel list map screen. It holds a BaseActivity and an optional
 * HotelListCacheBean. Each UI operation forwards to HotelListMapActivity only when the held
 * activity is that type; otherwise it does nothing or returns a default such as null, 0 or false.
 * Session ids live in the cache bean and are also written to cookies. The zone-map eligibility
 * check decides whether updateMapMarkers hides the overlay card or shows it and scrolls it to the
 * first page.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import java.util.UUID

/**
 * The class is open, and isZoneMapEligible is open, so a subclass can change the zone-map rules
 * while the forwarding methods stay the same.
 */
open class HotelListMapController(baseActvity: BaseActivity, hotelListCacheBean: HotelListCacheBean?) {
    val activity: BaseActivity = baseActvity
    val cacheBean: HotelListCacheBean? = hotelListCacheBean
    val dialogTag: String = "net_connected_dialog"

    fun refreshMapView() {
        if (activity is HotelListMapActivity){
            activity.hideLoadingView()
        }
    }

    fun showDialog(tag:String, title:String, content: String, buttonText: String, right: Boolean, enable: Boolean) {
        if (activity is HotelListMapActivity){
            activity.showSingleButtonDialog(tag, title, content, buttonText, right, enable)
        }
    }

    fun showMessage(message: CharSequence?) {
        if (activity is HotelListMapActivity){
            activity.showErrorMessage(message)
        }
    }

    fun getUnitedMapView() : HotelListUnitedMapView?{
        return if (activity is HotelListMapActivity)
            // Returns null both for another activity type and when the bottom card controller is
            // null.
            activity.getBottomCardController()?.mapView
        else
            null
    }

    fun isInitialMapOversea(): Boolean {
        // Without a map view, the screen counts as not overseas.
        return getUnitedMapView()?.initialMapOverseaStatus ?: false
    }

    /**
     * 刷新地图
     */
    fun onRefreshMap(isScene2: Boolean = true) {
        if (activity is HotelListMapActivity){
            // 操作底部卡片
            activity.getBottomCardController()?.startLoadTask(isScene2)
        }
    }

    fun resetPriceFilter() {
        if (activity is HotelListMapActivity){
            activity.getFullMapController()?.refreshData()
        }
    }

    fun updateMapMarkers() {
        if (activity is HotelListMapActivity){
            // Eligible zone maps hide the overlay card. In every other case the card is shown and
            // reset to page 0.
            if (isZoneMapEligible()){
                activity.getOverlayController()?.hideCard()
            }else{
                activity.getOverlayController()?.showCard()
                activity.getOverlayController()?.isSameCityAsZone()
                activity.getOverlayController()?.scrollToPage(0)
            }
        }
    }

    /**
     * 更新SessionID
     * */
    fun renewSessionId() {
        // With no cache bean, no new id is generated and the cookie below is written with null.
        if (cacheBean != null){
            cacheBean.sessionId = UUID.randomUUID().toString()
        }
        HotelCookieBusiness.updateCookie("htl-sessionId", cacheBean?.sessionId)
    }

    /**
     * 更新PreSessionId
     * */
    fun updatePreSessionId() {
        // Both the cookie and preSessionId take the current sessionId. Calling this before
        // renewSessionId therefore keeps the outgoing id.
        HotelCookieBusiness.updateCookie("htl-pressionId", cacheBean?.sessionId)
        cacheBean?.preSessionId = cacheBean?.sessionId
    }

    fun refreshNonInterestedList() {
        // Only the non-interested list triggers the extra request; a null cache bean skips it.
        if (cacheBean != null && !cacheBean.isInterestedHotel) {
            if (activity is HotelListMapActivity){
                activity.requestAdditionalService()
            }
        }
    }

    fun refreshMapState() {
        if (activity is HotelListMapActivity){
            activity.loadMoreHotels()
        }
    }

    fun getCurrentMapIndex(): Int {
        return if (activity is HotelListMapActivity)
            activity.getCurrentPageIndex()
        else
            0
    }

    fun setMapPage(page: Int) {
        if (activity is HotelListMapActivity){
            activity.setCurrentPageIndex(page)
        }
    }

    fun getHotelViewModels(): List<WiseHotelInfoViewModel>? {
        return if (activity is HotelListMapActivity)
            activity.getMapHotelList()
        else
            null
    }

    fun resetPageData() {
        // Sets the page index to 1 and clears every cached page, so later loads start fresh.
        setMapPage(1)
        cacheBean?.let {
            it.allPageDataMap?.clear()
        }
    }

    fun canSearchInZone() : Boolean {
        // The && chain short-circuits, so the city comparison runs only when the activity has zone
        // map info.
        return activity is HotelListMapActivity && activity.hasZoneMapInfo() && isSameCityAsZone()
    }

    private fun isSameCityAsZone(): Boolean {
        var city = 0
        cacheBean?.run {
            // Only the first hotel's city is compared. A missing cityID counts as 0, and an empty
            // or null list gives false.
            if (!hotelList.isNullOrEmpty()) {
                city = hotelList?.get(0)?.hotelBasicInfo?.cityID?:0
                return zoneInfoCityId == city
            }
        }
        return false
    }

    private fun hasRectangleCoordinate(bean: HotelListCacheBean?) : Boolean{
        // Any null along the chain, or an empty coordinate, gives false.
        return bean?.lastSuccessRequest?.rectangleCoordinate?.isNotEmpty() ?: false
    }

    // 是否满足区域地图的各项条件
    open fun isZoneMapEligible() : Boolean {
        if (activity is HotelListMapActivity){
            val collected = activity.getBottomCardController()?.isCollected() ?: false
            // The elvis binds tighter than >, so this reads (size ?: 0) > 1. At least two zones
            // are needed: one zone or null zoneInfos gives false. Any selected scene, location
            // entry, special filter, collected card or rectangle search also rules out the zone
            // map.
            return if (canSearchInZone() && cacheBean?.zoneInfos?.size ?: 0 > 1
                && MapBubbleHelper.HotelListCacheHelper.isScene3Empty(cacheBean)
                && MapBubbleHelper.HotelListCacheHelper.isScene4Empty(cacheBean)
                && MapBubbleHelper.HotelListCacheHelper.isScene2Empty(cacheBean)
                && !activity.isFromLocation() && !activity.hasSpecialFilterSelected() && !collected && !hasRectangleCoordinate(cacheBean)) true else false
        }
        return false
    }

    fun isMapEnabled(): Boolean {
        // Always returns true; it checks no state.
        return true
    }

    fun isMapOpened(): Boolean {
        if (activity is HotelListMapActivity){
            // Map-open state comes from the activity's full-map mode.
            return activity.getFullMapMode()
        }
        return false
    }

    fun isListShowing(): Boolean {
        if (activity is HotelListMapActivity){
            // List-showing state comes from the activity's inquire flag, not from any view check.
            return activity.getFromInquire()
        }
        return false
    }
}
