/*
 * Base presenter for the hotel list map screen. It holds the hosting activity and a nullable list
 * cache bean, and passes UI and data requests on to the activity when it is a
 * HotelListMapActivity; with any other activity it does nothing or returns false, 0 or null. The
 * map view, filter bar, bottom cards and paging are reached through the activity and its
 * presenters, not stored here. The cache bean holds the session ids, page data, hotel list and
 * zone info that the zone-gathering check reads.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.util.HotelListMapUtil
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel

import java.util.UUID

/**
 * Every read of the cache bean uses a safe call, so a null bean turns setters into no-ops and
 * checks into false.
 */
open class HotelListMapBasePresenter constructor(baseActvity: CtripBaseActivity, hotelListCacheBean: HotelListCacheBean?)  {

    private val activity : CtripBaseActivity

    private val cacheBean : HotelListCacheBean?

    private val netNotConnectedDialog = "net_connected_dialog"

    fun getBaseActvity(): CtripBaseActivity {
        return activity
    }

    fun getHotelListCacheBean(): HotelListCacheBean? {
        return cacheBean
    }

    init {
        this.activity = baseActvity
        this.cacheBean = hotelListCacheBean

    }

    fun getNET_NOT_CONNECTED_DIALOG(): String {
        return netNotConnectedDialog
    }

    /**
     * Progress and error dialog calls are dropped when the host is not a HotelListMapActivity.
     */
    fun showProcessDialog() {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            tempActivity.showProcessDialog()
        }
    }

    fun dismissProcessDialog() {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            tempActivity.dismissProcessDialog()
        }
    }

    fun showErrorInfo(tag: String, title: String, content: String, buttonText: String, isSpaceable: Boolean, isBackable: Boolean) {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            (tempActivity as HotelListMapActivity).showErrorInfo(tag, title, content, buttonText, isSpaceable, isBackable)
        }
    }

    fun showErrorAlertDialog(responseModel: CharSequence?) {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            (tempActivity as HotelListMapActivity).showErrorAlertDialog(responseModel)
        }
    }

    /**
     * Returns null when the host is another activity type or when the core presenter is missing;
     * getMapInitialOverseaStatus then falls back to false.
     */
    fun getMapView(): HotelListUnitedMapView? {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            return (tempActivity as HotelListMapActivity).getCorePresenter()?.hotelListUnitedMapView
        }
        return null
    }

    fun getMapInitialOverseaStatus(): Boolean {
        val mapView: HotelListUnitedMapView? = getMapView()
        if (mapView != null) {
            return mapView.initialMapOverseaStatus
        }
        return false
    }

    /**
     * needToRegion defaults to true and is passed unchanged to the core presenter's map load task.
     */
    fun onRefreshMap(needToRegion: Boolean = true) {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            (tempActivity as HotelListMapActivity).getCorePresenter()?.startMapLoadTask(needToRegion)
        }
    }

    fun onRefreshFilterBar() {
        val tempActivity = getBaseActvity()
        if (tempActivity is HotelListMapActivity) {
            (tempActivity as HotelListMapActivity).getFilterBarPresenter()?.refreshFilterBar()
        }
    }

    /**
     * When zones are gathered into markers, the bottom card is hidden. Otherwise it is shown, its
     * pager dates are refreshed, and then the card at index 0 is selected in the map markers.
     */
    fun onRefreshMapBottomCard() {
        if (getBaseActvity() is HotelListMapActivity) {
            val inZonesMarkersGatherState = this.isInZonesMarkersGatherState
            if (inZonesMarkersGatherState) {
                (getBaseActvity() as HotelListMapActivity).getBottomCardPresenter()?.makeHotelMapBottomCardGone()
            } else {
                (getBaseActvity() as HotelListMapActivity).getBottomCardPresenter()?.makeHotelMapBottomCardVisible()
                (getBaseActvity() as HotelListMapActivity).getBottomCardPresenter()?.refreshPagerAdapterDates()
                (getBaseActvity() as HotelListMapActivity).getBottomCardPresenter()?.makeBottomCardSelectInMapMarkSelected(0)
            }
        }
    }

    /**
     * Stores a fresh random UUID as the session id and writes it to the "htl-sessionId" cookie;
     * with a null bean the cookie is updated with null.
     */
    fun createSession() {
        getHotelListCacheBean()?.sessionId = UUID.randomUUID().toString()
        HotelCookieBusiness.updateCookie("htl-sessionId", getHotelListCacheBean()?.sessionId)
    }

    /**
     * Publishes whatever session id is current under "htl-pressionId" and then copies it to
     * preSessionId, so calling this after createSession carries the new id.
     */
    fun updateCookie() {
        HotelCookieBusiness.updateCookie("htl-pressionId", getHotelListCacheBean()?.sessionId)
        getHotelListCacheBean()?.preSessionId = getHotelListCacheBean()?.sessionId
    }

    fun sendHotelListAdditionService() {
        // The addition service runs only when the bean exists and isInterestedHotel is false; a
        // null bean skips it.
        if (getHotelListCacheBean() != null && getHotelListCacheBean()?.isInterestedHotel == false) {
            if (getBaseActvity() is HotelListMapActivity) {
                (getBaseActvity() as HotelListMapActivity).sendHotelListAdditionService()
            }
        }
    }

    fun sendNextPageHotelService() {
        if (getBaseActvity() is HotelListMapActivity) {
            (getBaseActvity() as HotelListMapActivity).sendNextPageHotelService()
        }
    }

    /**
     * Defaults to 0 when the host is not the map activity.
     */
    fun getCurrentPageIndex(): Int {
        var pageIndex = 0
        if (getBaseActvity() is HotelListMapActivity) {
            pageIndex = (getBaseActvity() as HotelListMapActivity).getCurrentPageIndex()
        }
        return pageIndex
    }

    fun setCurrentPageIndex(newPageIndex: Int) {
        if (getBaseActvity()is HotelListMapActivity) {
            (getBaseActvity() as HotelListMapActivity).setCurrentPageIndex(newPageIndex)
        }
    }

    fun getCurrentPageData(): List<WiseHotelInfoViewModel>? {
        var hotelList : List<WiseHotelInfoViewModel>? = null
        if(getBaseActvity() is HotelListMapActivity) {
            hotelList = (getBaseActvity() as HotelListMapActivity).getCurrentPageData()
        }
        return hotelList
    }

    /**
     * Clearing resets the page index to 1, not 0, and empties every cached page in allPageDataMap.
     */
    fun clearListMapData() {
        setCurrentPageIndex(1)
        getHotelListCacheBean()?.allPageDataMap?.clear()
    }

    /**
     * Zones apply only when the activity enables them and the listed hotels match the zone city.
     */
    fun isInZonesMap(): Boolean {
        if (getBaseActvity() is HotelListMapActivity) {
            return (getBaseActvity() as HotelListMapActivity).isZonesMapEnabled() && isSameCityAsZone()
        }
        return false
    }


    // True when the first listed hotel lies in the city the zone info belongs to.
    private fun isSameCityAsZone(): Boolean {
        if (!(getHotelListCacheBean()?.hotelList.isNullOrEmpty())) {
            // The first hotel decides: if it is in city 2 and zoneInfoCityId is 2, the result is
            // true. An empty or null list returns false before this point.
            val cityId = getHotelListCacheBean()?.hotelList?.get(0)?.hotelBasicInfo?.cityID ?: 0
            return getHotelListCacheBean()?.zoneInfoCityId == cityId
        }
        return false
    }

    /**
     * True only when the last successful request exists and carries a non-empty
     * rectangleCoordinate; any null along the chain gives false.
     */
    private fun hasRectangleCoordinate(bean: HotelListCacheBean?): Boolean {
        return if (bean?.lastSuccessRequest != null && bean?.lastSuccessRequest?.rectangleCoordinate != null && !bean!!.lastSuccessRequest!!.rectangleCoordinate.isEmpty()) {
            true
        } else {
            false
        }
    }

    // Zones are gathered into markers only when several zones exist and nothing narrows the result.
    open val isInZonesMarkersGatherState : Boolean
    get() {
        if(this.getBaseActvity() is HotelListMapActivity) {
            val activity: HotelListMapActivity?= this.getBaseActvity() as HotelListMapActivity
            // True only when the core presenter exists and reports a collect filter node as
            // selected; a missing presenter counts as nothing selected.
            val isListFilterSelect: Boolean= if(activity != null && activity.getCorePresenter()!= null &&  activity.getCorePresenter()?.isCollectFilterNodeSelected() == true) {
                true
            } else {
                false
            }
            // Every condition must hold: zones map active, more than one zone (a null list counts
            // as 0), location, price/star and list filter groups all empty, gathering neither
            // blocked nor suppressed, no collect filter selected, and no rectangle coordinate. For
            // example, two zones with only a price filter set gives false.
            return if(isInZonesMap() && (getHotelListCacheBean()?.zoneInfos?.size ?: 0) > 1 && HotelListMapUtil.isLocationFilterGroupSelectNothing(getHotelListCacheBean()) && HotelListMapUtil.isPriceStarFilterGroupSelectNothing(getHotelListCacheBean()) && HotelListMapUtil.isListFilterGroupSelectNothing(getHotelListCacheBean()) && !(getBaseActvity() as HotelListMapActivity).isMarkersGatherBlocked() && !(getBaseActvity() as HotelListMapActivity).isMarkersGatherSuppressed() && !isListFilterSelect && !this.hasRectangleCoordinate(getHotelListCacheBean())) {
                true
            } else {
                false
            }
        } else {
            return false
        }
    }

    /**
     * Clearing is delegated to the activity; with another host it does nothing.
     */
    fun clearAllSelectedFilterGroup() {
        if(this.getBaseActvity() is HotelListMapActivity) {
            (this.getBaseActvity() as HotelListMapActivity)?.clearAllSelectedFilterGroup()
        }
    }

    fun clearDistanceFilterGroup() {
        if(this.getBaseActvity() is HotelListMapActivity) {
            (this.getBaseActvity() as HotelListMapActivity)?.clearDistanceFilterGroup()
        }
    }

    /**
     * Both origin checks return false when the host is not the map activity.
     */
    fun isFromHotelList(): Boolean {
        if(this.getBaseActvity() is HotelListMapActivity) {
            return (this.getBaseActvity() as HotelListMapActivity).isFromHotelList()
        }
        return false
    }

    fun isFromHotelInquire(): Boolean {
        if(this.getBaseActvity() is HotelListMapActivity) {
            return (this.getBaseActvity() as HotelListMapActivity).isFromHotelInquire()
        }
        return false
    }
}
