/*
 * Opens the hotel live-promotion calendar in two stages. goCalendar builds a view model, watches
 * its LiveData and sends a date request. When the LiveData changes, an observer stores that view
 * model in the shared hotelLivePromotionCalendarViewModel field and starts
 * HotelLivePromotionCalendarActivity through startEmptyCalendarActvity, passing the ids and dates
 * as intent extras. goCalendarInterval turns an available-date response into a CtripCalendarModel,
 * logs traces and opens the calendar through CtripServerManager.goNext. Each launch posts a
 * delayed finish of the calling activity, but only when that activity is a
 * HotelLivePromotionCalendarActivity.
 */
package ctrip.android.hotel.view.promotion.livepromotion

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.contract.StoreProductRoomAvailableDateResponse
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB
import ctrip.android.hotel.view.promotion.livepromotion.interval.HotelLivePromotionCalendarFragment
import ctrip.android.hotel.viewmodel.detail.livepromotion.HotelLivePromotionCalendarViewModel
import ctrip.base.ui.ctcalendar.CtripCalendarModel
import ctrip.base.ui.ctcalendar.v2.CtripCalendarUtil
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel
import ctrip.android.activity.manager.CtripServerManager
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.UBTLogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import java.io.Serializable

/**
 * Singleton, so its one view model field is shared by every caller and every page it opens.
 */
object HotelLivePromotionCalendarManager {
    /**
     * Null until the first observer callback runs; each later callback overwrites it with that
     * call's view model, so it always holds the most recent load.
     */
    var hotelLivePromotionCalendarViewModel: HotelLivePromotionCalendarViewModel? = null
        get() = field
        set(value) {
            field = value
        }

    fun goCalendar(activity: CtripBaseActivity?, uri: Uri, checkIn: String? = null, checkout: String?, isFromDetail: Boolean){
        // A new view model is built for each call instead of returning one left from an earlier
        // call on this activity; the activity's other view models are left untouched.
        val viewModel = ViewModelProvider.NewInstanceFactory().create(HotelLivePromotionCalendarViewModel::class.java)
        // activity!! throws if the activity is null. The observer is bound to the activity's
        // lifecycle. If livePromotionCalendarViewModel is null, no observer is attached and this
        // call opens no page, although the request below is still sent.
        viewModel.livePromotionCalendarViewModel?.observe(activity!!,HotelLivePromotionCalendarManager.CalendarIntervalObserver(viewModel,activity,checkIn, checkout,isFromDetail,uri))
        // Nothing opens here; CalendarIntervalObserver starts the page once the LiveData changes.
        viewModel.sendLivePromotionCalendarService(uri)
    }

    /**
     * As in the uri overload, a new view model is built for each call, so no view model from an
     * earlier call on this activity is reused.
     */
    fun goCalendar(activity: CtripBaseActivity?, productId: Int, checkIn: String? = null, checkout: String?, isFromDetail: Boolean, isChangLong: Boolean){
        val viewModel = ViewModelProvider.NewInstanceFactory().create(HotelLivePromotionCalendarViewModel::class.java)
        viewModel.livePromotionCalendarViewModel?.observe(activity!!,HotelLivePromotionCalendarManager.EmptyCalendarObserver(viewModel,activity,checkIn, checkout,isFromDetail, isChangLong, productId))
        // isChangLong is later passed to startEmptyCalendarActvity as isChimelongPromotion, where
        // it decides whether the channel extra is added.
        viewModel.sendLivePromotionCalendarServiceInterval(productId, isChangLong)

    }

    /**
     * Builds the model, logs the call, opens the calendar page for REQUEST_CODE, then closes the
     * page that called it. A response with a blank startDate or endDate, or with nights of zero or
     * less, gets the disabled single-month model instead of the real range.
     */
    internal fun goCalendarInterval(activity: Context?, response: StoreProductRoomAvailableDateResponse, checkIn: String? = null, checkout: String?, isFromDetail: Boolean, isChangLong: Boolean){
        val calendarModel = if (StringUtil.emptyOrNull(response.startDate) || StringUtil.emptyOrNull(response.endDate) || response.nights <= 0) {
            getDisableCalendarModel(activity, response, checkIn, checkout, isFromDetail)
        }else{
            getCalendarModel(activity, response, checkIn, checkout, isFromDetail)
        }
        // With a null activity nothing is logged or launched, but the delayed finish below is
        // still posted; it does nothing for null.
        if(activity != null && calendarModel != null){
            val eventData: MutableMap<String, String> = HashMap()
            eventData["biztype"] = "hotel"
            // Both builders in this object set open-view to true, so models built here log
            // "layer".
            if (calendarModel.isOpenCalendarView) {
                eventData["mode"] = "layer"
            } else {
                eventData["mode"] = "page"
            }
            eventData["scroll"] = "v"
            // Adds the range and selected dates as JSON to the trace; see getConfigurationString.
            val configuration = getConfigurationString(calendarModel)
            eventData["configuration"] = configuration
            UBTLogUtil.logTrace("o_platform_calendar_call", eventData)
            UBTLogUtil.logTrace("o_bbz_calendar_call_pv", HashMap<String, Any>())
            val bundle = Bundle()
            bundle.putBoolean(SOURCE_PAGE_KEY, isFromDetail)
            bundle.putString(KEY_CALENDAR_PROMOTION_CHANNEL,CHIMELONG_PROMOTION_CHANNEL)
            // The cast throws a ClassCastException if the model is not Serializable; the calendar
            // page receives the model under this key.
            bundle.putSerializable("key_CtripCalendarModel", calendarModel as Serializable)
            bundle.putBoolean("key_calendar_open_type", calendarModel.isOpenCalendarView)

            if (calendarModel.singleCallBackListener != null) {
                bundle.putSerializable("callback_calendar", calendarModel.singleCallBackListener as Serializable)
            }

            bundle.putBoolean("key_calendar_jumpfirst", false)
            val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder()
            builder.setRequestCode(REQUEST_CODE).setExtraData(bundle)
            // The cast throws for any Context that is not a CtripBaseActivity.
            CtripServerManager.goNext(HotelLivePromotionCalendarActivity::class.java, null, builder.create(), null, activity as CtripBaseActivity)
        }
        // Runs whether or not a page was launched, so an intermediate calendar page is replaced by
        // the real one.
        finishLastEmptyCalendarActvity(activity)
    }

    /**
     * The range runs from startDate to endDate, and checkout extends it when it is later. Example:
     * if the month duration from min to max is 2, the +1 shows 3 months, counting both end months.
     */
    private fun getCalendarModel(activity: Context?, response: StoreProductRoomAvailableDateResponse,checkIn: String? = null, checkout: String?, isFromDetail: Boolean): CtripCalendarModel{
        val minCal = DateUtil.getCalendarByDateStr(response.startDate)
        var maxCal = DateUtil.getCalendarByDateStr(response.endDate)
        if(!StringUtil.emptyOrNull(checkout)){
            val checkoutCal = DateUtil.getCalendarByDateStr(checkout)
            // Pushes the max date out so a preselected checkout beyond endDate stays inside the
            // visible range.
            if(DateUtil.compareCalendarByLevel(checkoutCal,maxCal,2) > 0){
                maxCal = checkoutCal
            }
        }
        val monthCount = DateUtil.getCalenderMonthDuration(minCal, maxCal) + 1
        val builder = CtripCalendarModel.CalendarSelectExchangeModelBuilder()
            .setTitleBarColor(Color.TRANSPARENT)
            .setCalendarTheme(1)
            .setmTitleText(CALENDAR_TITLE_STR)
            .setmMinDate(minCal)
            .setmMaxDate(maxCal)
            .setnDelayOffset(response.nights)
            .setnTotalMonth(monthCount)
            .setIsOpenViewCalendar(true)
            .setIsUnScrollToDayAfterReload(true)
            .setCanChooseSameDayForInterval(false)
            .setBizType("hotel")
            .setIsInland(true)
            .setmCodeTitle("HO103")
            .setCurrentDate(HotelCacheableDB.instance().getCurrentDateForHotel(2, null, null))
            .setShowToday(true)
            .setIsFourLines(true)
            .setCalendarFragment(HotelLivePromotionCalendarFragment::class.java)
        // Only null skips preselection; an empty string still goes to the parser, unlike the
        // emptyOrNull check on checkout above.
        if (checkIn != null) {
            builder.setmSelectedDate(DateUtil.getCalendarByDateStr(checkIn))
        }
        if (checkout != null) {
            builder.setmReturnSelectedDate(DateUtil.getCalendarByDateStr(checkout))
        }
        // Asks for a check-in and checkout pair; the calendar does not close when a selection is
        // cleared.
        builder.setConfirmSelectedTypeEnum(CtripCalendarModel.ConfirmSelectedTypeEnum.DOUBLE).setIsUnSelectedClose(false)
        // The bottom button appears only for callers outside the detail page, and only when the
        // response carries both a checkInDate and a checkOutDate.
        if (!isFromDetail && !StringUtil.emptyOrNull(response.checkInDate) && !StringUtil.emptyOrNull(
                response.checkOutDate
            )
        ) {
            builder.setBottomConfirmText(BOTTOM_BTN_STR).setConfirmButtonKeepEnabled(true)
        }
        val calendarModel = builder.creat()
        return calendarModel
    }

    /**
     * Used when the response has no bookable range: min, max and current date are all the hotel's
     * current date, one month is shown and the delay offset is 0, with the same preselection and
     * DOUBLE mode as getCalendarModel.
     */
    private fun getDisableCalendarModel(activity: Context?, response: StoreProductRoomAvailableDateResponse,checkIn: String? = null, checkout: String?, isFromDetail: Boolean): CtripCalendarModel{
        val builder = CtripCalendarModel.CalendarSelectExchangeModelBuilder()
            .setTitleBarColor(Color.TRANSPARENT)
            .setCalendarTheme(1)
            .setmTitleText(CALENDAR_TITLE_STR)
            .setmMinDate(HotelCacheableDB.instance().getCurrentDateForHotel(2, null, null))
            .setmMaxDate(HotelCacheableDB.instance().getCurrentDateForHotel(2, null, null))
            .setnDelayOffset(0)
            .setnTotalMonth(1)
            .setIsOpenViewCalendar(true)
            .setCanChooseSameDayForInterval(false)
            .setBizType("hotel")
            .setIsInland(true)
            .setmCodeTitle("HO103")
            .setCurrentDate(HotelCacheableDB.instance().getCurrentDateForHotel(2, null, null))
            .setShowToday(true)
            .setIsFourLines(true)
            .setCalendarFragment(HotelLivePromotionCalendarFragment::class.java)

        if (checkIn != null) {
            builder.setmSelectedDate(DateUtil.getCalendarByDateStr(checkIn))
        }
        if (checkout != null) {
            builder.setmReturnSelectedDate(DateUtil.getCalendarByDateStr(checkout))
        }
        builder.setConfirmSelectedTypeEnum(CtripCalendarModel.ConfirmSelectedTypeEnum.DOUBLE).setIsUnSelectedClose(false)
        builder.setBottomConfirmText("")
        val calendarModel = builder.creat()
        return calendarModel
    }

    /**
     * Each extra is added only when it is present. A uri call passes productId 0 and a product
     * call passes a null uri, so each page receives just one source; dates are added only when
     * they are not empty.
     */
    fun startEmptyCalendarActvity(activity: Context?, uri: Uri?, productId: Int, checkIn: String? = null, checkout: String?, isFromDetail: Boolean, isChimelongPromotion: Boolean){
        val intent = Intent(activity, HotelLivePromotionCalendarActivity::class.java)
        uri?.let {
            intent.putExtra(KEY_URI_DATA, uri)
        }
        if(productId > 0){
            intent.putExtra(KEY_PRODUCT_ID, productId)
        }
        if(!StringUtil.emptyOrNull(checkIn)){
            intent.putExtra(KEY_CHECK_IN, checkIn)
        }
        if(!StringUtil.emptyOrNull(checkout)){
            intent.putExtra(KEY_CHECK_OUT, checkout)
        }
        intent.putExtra(KEY_ISFROM_DETAIL, isFromDetail)
        if(isChimelongPromotion){
            intent.putExtra(KEY_CALENDAR_PROMOTION_CHANNEL, CHIMELONG_PROMOTION_CHANNEL)
        }
        // A null context starts nothing, yet the finish below is still posted.
        activity?.startActivity(intent)
        finishLastEmptyCalendarActvity(activity)
    }

    fun finishLastEmptyCalendarActvity(activity: Context?){
        // The finish runs 100 ms later rather than at once, so it follows the start call that was
        // just issued.
        ThreadUtils.postDelayed(FinishActivityRunnable(activity), 100)
    }

    /**
     * Returns "" for a null model. Otherwise writes min, max and current dates as yyyyMMdd into a
     * fastjson object; when both dates are selected they go in a two-item "selectedDates" list,
     * otherwise only "selectedDate" is written.
     */
    fun getConfigurationString(calendarExchangeModel: CtripCalendarModel?): String {
        if (calendarExchangeModel == null) {
            return ""
        }
        val map: MutableMap<String, Any?> = JSONObject()
        map["startDate"] = CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.getmMinDate())
        map["endDate"] = CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.getmMaxDate())
        map["currentDate"] = CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.currentDate)
        if (calendarExchangeModel.getmSelectedDate() != null && calendarExchangeModel.getmReturnSelectedDate() != null) {
            val selectedDates: MutableList<String> = java.util.ArrayList()
            selectedDates.add(CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.getmSelectedDate()))
            selectedDates.add(CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.getmReturnSelectedDate()))
            map["selectedDates"] = selectedDates
        } else {
            map["selectedDate"] = CtripCalendarUtil.calendar2yyyyMMdd(calendarExchangeModel.getmSelectedDate())
        }
        return JSON.toJSONString(map)
    }

    /**
     * The channel picks the remark id: the Chimelong channel uses 177061 and any other value,
     * including null, uses 177052. A blank remark falls back to the matching built-in subtitle.
     */
    fun getCalendarSubTitle(calendarPromotionBizCode: String?): String{
        val keyID = if(CHIMELONG_PROMOTION_CHANNEL.equals(calendarPromotionBizCode)){
            177061
        }else{
            177052
        }
        val subTitle = HotelDBUtils.getRemarkSpecialOfferByID(keyID, true);
        var result = if (StringUtil.emptyOrNull(subTitle)) {
            if(CHIMELONG_PROMOTION_CHANNEL.equals(calendarPromotionBizCode)){
                CHIMELON_CALENDAR_SUBTITLE_STR;
            }else{
                CALENDAR_SUBTITLE_STR
            }

        } else {
            subTitle
        }
        return result
    }

    /**
     * Reads remark 177053 and falls back to DISABLE_CALENDAR_SUBTITLE_STR when the remark is
     * blank.
     */
    fun getDiableCalendarSubTitle(): String{
        val subTitle = HotelDBUtils.getRemarkSpecialOfferByID(177053, true);
        var result = if (StringUtil.emptyOrNull(subTitle)) {
            DISABLE_CALENDAR_SUBTITLE_STR;
        } else {
            subTitle;
        }
        return result
    }

    // Keeps the loaded view model and opens the intermediate calendar page for the given uri
    private class CalendarIntervalObserver(
        private val viewModel: HotelLivePromotionCalendarViewModel,
        private val activity: CtripBaseActivity,
        private val checkIn: String?,
        private val checkout: String?,
        private val isFromDetail: Boolean,
        private val uri: Uri
    ) : Observer<HotelLivePromotionCalendarViewModel> {
        /**
         * Ignores the posted value t and stores the captured view model; productId 0 and a false
         * channel flag mean only the uri and dates go into the intent.
         */
        override fun onChanged(t: HotelLivePromotionCalendarViewModel?) {
            HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel = viewModel
            HotelLivePromotionCalendarManager.startEmptyCalendarActvity(activity, uri, 0, checkIn, checkout, isFromDetail, false)
        }
    }

    // Keeps the loaded view model and opens the intermediate calendar page for the given product
    private class EmptyCalendarObserver(
        private val viewModel: HotelLivePromotionCalendarViewModel,
        private val activity: CtripBaseActivity,
        private val checkIn: String?,
        private val checkout: String?,
        private val isFromDetail: Boolean,
        private val isChangLong: Boolean,
        private val productId: Int
    ) : Observer<HotelLivePromotionCalendarViewModel> {
        /**
         * Passes the product id with a null uri, and isChangLong decides whether the Chimelong
         * channel extra is set.
         */
        override fun onChanged(t: HotelLivePromotionCalendarViewModel?) {
            HotelLivePromotionCalendarManager.hotelLivePromotionCalendarViewModel = viewModel
            HotelLivePromotionCalendarManager.startEmptyCalendarActvity(activity, null, productId, checkIn, checkout, isFromDetail, isChangLong)
        }
    }

    // Closes the previous intermediate calendar page once the next page has been started
    private class FinishActivityRunnable(private val activity: Context?) : Runnable {
        /**
         * The safe cast ignores null and any context that is not a
         * HotelLivePromotionCalendarActivity, so other callers are never finished.
         */
        override fun run() {
            (activity as? HotelLivePromotionCalendarActivity)?.finish()
        }
    }

    /**
     * Intent extra keys written by startEmptyCalendarActvity; KEY_CALENDAR_PROMOTION_CHANNEL and
     * SOURCE_PAGE_KEY also go into the goNext bundle.
     */
    const val KEY_URI_DATA = "KEY_URI_DATA"
    const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
    const val KEY_CHECK_IN = "KEY_CHECK_IN"
    const val KEY_CHECK_OUT = "KEY_CHECK_OUT"
    const val KEY_ISFROM_DETAIL = "KEY_ISFROM_DETAIL"
    const val KEY_CALENDAR_PROMOTION_CHANNEL = "KEY_CALENDAR_PROMOTION_CHANNEL"
    const val SOURCE_PAGE_KEY = "SOURCE_PAGE_KEY"

    /**
     * Written as the channel value and compared by getCalendarSubTitle, so both uses depend on
     * this one string.
     */
    const val CHIMELONG_PROMOTION_CHANNEL = "CHIMELONG_PROMOTION_CHANNEL"
    /**
     * Display texts: the calendar title, the default and Chimelong subtitles used as fallbacks,
     * the disabled subtitle and the bottom button label.
     */
    const val CALENDAR_TITLE_STR = "请选择入住日期"
    const val CALENDAR_SUBTITLE_STR = "请预选您最可能入住的日期\n入住前1天中午12:00前可随时免费取消或改期"
    const val DISABLE_CALENDAR_SUBTITLE_STR = "来晚啦，暂无可预订日期~"
    const val BOTTOM_BTN_STR = "查看酒店"
    const val CHIMELON_CALENDAR_SUBTITLE_STR = "请选择您的预约入住时间"

    /**
     * Request code given to goNext for the calendar page.
     */
    const val REQUEST_CODE = 2020
}
