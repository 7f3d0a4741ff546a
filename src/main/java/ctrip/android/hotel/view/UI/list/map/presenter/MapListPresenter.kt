package ctrip.android.hotel.view.UI.list.map.presenter

import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.hotel.HotelListMainSender
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

/**
 * The list side of the list map: hotel count, filter and date changes, and the list request
 * they lead to.
 */
class MapListPresenter(private val activity: HotelListMapActivity, private val cacheBean: HotelListCacheBean?) {
    var hotelCount = 0
        private set

    fun updateHotelCount(count: Int) {
        hotelCount = count
    }

    /**
     * The filter page finished: its root and city go into the bean, then the list is searched
     * again with the bean's dates.
     */
    fun onFilterSelectFinish(root: HotelCommonAdvancedFilterRoot?, newCityModel: HotelCity?, tagFrom: String?) {
        if (cacheBean == null) return
        if (root != null) {
            cacheBean.hotelCommonFilterRoot = root
        }
        if (newCityModel != null) {
            cacheBean.cityModel = newCityModel
            cacheBean.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.hotelCommonFilterRoot, newCityModel)
            cacheBean.hotelCommonFilterRoot?.setCityModel(newCityModel)
        }
        reloadWithDates(cacheBean.hotelCommonFilterRoot, cacheBean.checkInDate, cacheBean.checkOutDate, cacheBean.isTodayBeforeDawn)
    }

    /**
     * The pages loaded for the old dates are dropped; paging starts again at 1.
     */
    fun beforeDateChange() {
        cacheBean?.allPageDataMap?.clear()
        cacheBean?.currentpageIndex = 1
        activity.currentPageIndex = 1
    }

    /**
     * The filter root takes the bean's new dates.
     */
    fun onDateChange() {
        cacheBean?.hotelCommonFilterRoot?.setCheckInDate(cacheBean.checkInDate)
        cacheBean?.hotelCommonFilterRoot?.setCheckOutDate(cacheBean.checkOutDate)
    }

    /**
     * Searches the list again with the root and dates given; on success the map shows the new
     * hotels and the additional services are loaded, on failure the root goes back to its
     * saved state.
     */
    fun reloadWithDates(root: HotelCommonAdvancedFilterRoot?, checkInDate: String?, checkOutDate: String?, isTodayBeforeDawn: Boolean?) {
        if (cacheBean == null) return
        if (root != null) {
            cacheBean.hotelCommonFilterRoot = root
        }
        cacheBean.checkInDate = checkInDate
        cacheBean.checkOutDate = checkOutDate
        cacheBean.isTodayBeforeDawn = isTodayBeforeDawn ?: false
        val request = HotelListSender.getInstance().sendGetHotelList(cacheBean, 2, cacheBean.enterType, true)
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            }

            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                if (activity.isFinishing) return
                HotelListMainSender.getInstance().handleListResponse(cacheBean, sotpResult, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, true)
                cacheBean.hotelCommonFilterRoot?.discardHistory()
                activity.currentPageIndex = cacheBean.currentpageIndex
                activity.updateHotelList(activity.getMapHotelData())
                activity.loadAdditionalServices()
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                if (activity.isFinishing) return
                cacheBean.hotelCommonFilterRoot?.restore()
                HotelListMainSender.getInstance().handleListFail(cacheBean, sotpResult, false)
                HotelUtils.showErrorDialog(activity.supportFragmentManager, null, activity, sotpResult?.errorInfo, "HotelListMapActivity")
            }
        }, activity)
    }
}
