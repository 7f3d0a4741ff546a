/*
 * Detects a product flag in a URL parameter map, fetches an available-date calendar for such
 * products, and relaunches the source intent with updated c1 and c2 dates.
 * jumpChimelongProductListPage clears the activity's ViewModelStore, gets a fresh
 * HotelLivePromotionCalendarViewModel, registers a CalendarViewModelObserver and calls
 * sendLivePromotionCalendarServiceInterval. When a value is published, the observer stores it in
 * hotelLivePromotionCalendarViewModel, removes its observers and calls updateCheckDateParam, which
 * rebuilds the URL and starts the activity. Each function and custom accessor first checks
 * ASMUtils.getInterface for a handler under its index; if one is returned, it delegates to that
 * handler and skips the local logic.
 */
package ctrip.android.hotel.view.promotion.chimelong

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.view.promotion.livepromotion.HotelLivePromotionCalendarManager
import ctrip.android.hotel.viewmodel.detail.livepromotion.HotelLivePromotionCalendarViewModel
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.foundation.FoundationContextHolder
import ctrip.foundation.util.StringUtil

object HotelChimelongPromotionManager {

    /**
     * Query key whose value must be exactly "1" for checkChimelongProduct to return true. It can
     * be read from anywhere but set only inside this object.
     */
    var KEY_CHIMELONGPRODUCT = "ischimelongproduct"
        get() {
            if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 1) != null) {
                return ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 1).accessFunc(1, arrayOf<Any>(), this) as String
            }
            return field
        }
        private set
    /**
     * Query key for the product id, which jumpChimelongProductListPage converts to an Int. Unlike
     * the flag key it has a public setter, and changing it changes which parameter is read.
     */
    var KEY_PRODUCT_ID = "productid"
        get() {
            if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 2) != null) {
                return ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 2).accessFunc(2, arrayOf<Any>(), this) as String
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 3) != null) {
                ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 3).accessFunc(3, arrayOf(value), this)
                return
            }
            field = value
        }

    fun parseChimelongProduct(listCacheBean: HotelListCacheBean, urlMap: HashMap<String, String>) {
        if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 6) != null) {
            ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 6)
                .accessFunc(6, arrayOf(listCacheBean, urlMap), this)
            return
        }
        // The flag is overwritten on every call, so a map without the key resets a previously true
        // flag to false.
        listCacheBean.isChimelongProduct = checkChimelongProduct(urlMap)
    }

    fun checkChimelongProduct(urlMap: HashMap<String, String>): Boolean {
        if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 7) != null) {
            return ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 7)
                .accessFunc(7, arrayOf(urlMap), this) as Boolean
        }
        // A missing key gives false, because "1" == null is false. Values such as "true" or "01"
        // also give false.
        return urlMap.containsKey(KEY_CHIMELONGPRODUCT)
                && "1" == urlMap.get(KEY_CHIMELONGPRODUCT)
    }


    fun jumpChimelongProductListPage(activity: CtripBaseActivity?,
                                     sourceIntent: Intent, urlHost: String, urlMap: HashMap<String, String>) {
        if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 8) != null) {
            ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 8)
                .accessFunc(8, arrayOf(activity, sourceIntent, urlHost, urlMap), this)
            return
        }
        // Clearing the store first makes ViewModelProvider create a new view model below, rather
        // than return one that may still hold an earlier response or observer.
        activity?.viewModelStore?.clear()
        // StringUtil.toInt receives null when the key is absent; the resulting id is the one the
        // calendar request is sent with.
        val productId = StringUtil.toInt(urlMap.get(KEY_PRODUCT_ID))
        // NewInstanceFactory builds the view model through its no-argument constructor.
        val viewModel = ViewModelProvider(activity!!,
                ViewModelProvider.NewInstanceFactory()).get(HotelLivePromotionCalendarViewModel::class.java)
        // If livePromotionCalendarViewModel is null, no observer is registered, but the request
        // below is still sent.
        viewModel.livePromotionCalendarViewModel?.observe(activity,
                CalendarViewModelObserver(viewModel, activity, sourceIntent, urlHost, urlMap))
        viewModel.sendLivePromotionCalendarServiceInterval(productId, true)
    }

    /**
     * Carries everything updateCheckDateParam needs, because the relaunch only happens later, once
     * the view model publishes a result.
     */
    private class CalendarViewModelObserver(val model: HotelLivePromotionCalendarViewModel, val activity: CtripBaseActivity?,
                                    val intent: Intent, val urlHost: String, val data: HashMap<String, String>) : Observer<HotelLivePromotionCalendarViewModel> {

        override fun onChanged(viewModel: HotelLivePromotionCalendarViewModel?) {
            if (ASMUtils.getInterface("cc38be025e875ea4cc7028c09d43cc62", 1) != null) {
                ASMUtils.getInterface("cc38be025e875ea4cc7028c09d43cc62", 1).accessFunc(1, arrayOf(viewModel), this)
                return
            }
            //所有产品日历保存
            hotelLivePromotionCalendarViewModel = viewModel
            // This removes every observer the activity registered on this value, so a later
            // emission cannot relaunch the page a second time.
            model.livePromotionCalendarViewModel?.removeObservers(activity!!)
            // Nothing is relaunched when the emitted model or its roomAvailableDateResponse is
            // null; the stored view model is still updated.
            viewModel?.roomAvailableDateResponse?.let { response ->
                updateCheckDateParam(activity, intent, urlHost, data, response.checkInDate, response.checkOutDate)
            }
        }
    }

    internal fun updateCheckDateParam(activity: CtripBaseActivity?,
                                      sourceIntent: Intent, urlHost: String, urlMap: HashMap<String, String>, newcheckIn: String, newcheckOut: String) {
        if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 10) != null) {
            ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 10)
                .accessFunc(10, arrayOf(activity, sourceIntent, urlHost, urlMap, newcheckIn, newcheckOut), this)
            return
        }
        // Rebuilds the query from the host plus every map entry except c1 and c2, which are then
        // appended last with the new dates. For example, host "h" with {a=1, c1=x} and dates "d1"
        // and "d2" gives "h?a=1&c1=d1&c2=d2". Values are appended as they are, in the HashMap's
        // iteration order.
        val keys = urlMap.keys
        val url = StringBuilder(urlHost + "?")
        for (key in keys) {
            val value = urlMap[key]!!
            if ("c1" != key && "c2" != key) {
                url.append(key).append("=").append(value).append("&")
            }
        }
        url.append("c1").append("=").append(newcheckIn).append("&")
            .append("c2").append("=").append(newcheckOut)

        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and
        // the start below goes through FoundationContextHolder.context, not activity.
        sourceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Limits resolution to this app's package; with a null activity the package is set to
        // null, which removes the restriction.
        sourceIntent.setPackage(activity?.getPackageName())
        sourceIntent.data = Uri.parse(url.toString())

        FoundationContextHolder.context.startActivity(sourceIntent)
    }


    /**
     * checkIn defaults to null but checkout does not, so a caller that skips checkIn must pass
     * checkout by name. Both trailing flags sent to HotelLivePromotionCalendarManager.goCalendar
     * are always true.
     */
    fun goCalendar(activity: CtripBaseActivity?, productId: Int,
                   checkIn: String? = null, checkout: String?) {
        if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 9) != null) {
            ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 9)
                .accessFunc(9, arrayOf(activity, productId, checkIn, checkout), this)
            return
        }
        HotelLivePromotionCalendarManager.goCalendar(activity, productId, checkIn, checkout, true, true)
    }

    //自定义参数
    var hotelLivePromotionCalendarViewModel: HotelLivePromotionCalendarViewModel? = null
        get() {
            if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 4) != null) {
                return ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 4).accessFunc(4, arrayOf<Any>(), this) as HotelLivePromotionCalendarViewModel?
            }
            // Returns the last view model stored by CalendarViewModelObserver; each emission
            // replaces it, null included, and it persists across calls because this is a
            // singleton.
            return field
        }
        set(t) {
            if (ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 5) != null) {
                ASMUtils.getInterface("eed82206e05a0ee7efcbe50e4c52dcc9", 5).accessFunc(5, arrayOf(t), this)
                return
            }
            field = t
        }
}
