/*
 * Builds the top bar of the hotel map screen and shows how many hotels it covers. Construction
 * first inflates the bar layout into the activity's top bar container, then looks up the back
 * button and notice view inside that same container, so the inflation has to come first. The map
 * key and value come from the activity when it is a HotelListMapActivity. Together with the cached
 * hotel total and list size, they form the notice text. A tap on the back button logs an action
 * code and finishes the activity with a result.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.StringUtil

class MapAroundTitleBarPresenter(
    baseActvity: BaseActivity,
    hotelListCacheBean: HotelListCacheBean?
) : HotelListMapController(baseActvity, hotelListCacheBean), View.OnClickListener {

    private val TAG = "HotelListMapAroundTitleBarPresenter"
    private var backButton: View? = null
    private lateinit var areaName: String
    private lateinit var keyword: String
    private var noticeText: TextView? = null

    init {
        // Inflation has to come before bindViews, which looks up its views in the container that
        // this call fills.
        isSameCityAsZone()
        bindViews()
    }

    private fun isSameCityAsZone() {

        // When ASMUtils returns a handler for index 3, the call is passed to it and the local body
        // is skipped. Every method here follows this pattern with its own index.
        if (ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 3) != null) {
            ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 3).accessFunc(
                3,
                arrayOf<Any>(),
                this
            )
            return
        }

        val rootView = activity.window?.decorView?.findViewById<ViewGroup>(R.id.hotel_list_map_top_bar_container)
        LayoutInflater.from(activity)
            .inflate(R.layout.hotel_list_map_around_title_bar_layout, rootView, true)
    }

    private fun bindViews() {
        if (ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 4) != null) {
            ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 4).accessFunc(
                4,
                arrayOf<Any>(),
                this
            )
            return
        }

        val rootView = activity.window?.decorView?.findViewById<ViewGroup>(R.id.hotel_list_map_top_bar_container)
        backButton = rootView?.findViewById(R.id.btn_map_back)
        backButton?.setOnClickListener(this)

        noticeText = rootView?.findViewById(R.id.map_top_notice_txt)
        // Both fields are lateinit and read by updateNoticeText, so they fall back to empty
        // strings when the activity is of another type or returns null.
        areaName = (activity as? HotelListMapActivity)?.getMapIntentKey() ?: ""
        keyword = (activity as? HotelListMapActivity)?.getMapIntentValue() ?: ""
        updateNoticeText()
    }

    override fun onClick(v: View?) {
        if (ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 5) != null) {
            ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 5).accessFunc(5, arrayOf<Any?>(v), this)
            return
        }

        // Taps that CheckDoubleClick reports as a fast double click are ignored, so
        // finishWithResult is not reached twice in a row.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        if (v?.id == R.id.btn_map_back) {
            HotelActionLogUtil.logCode("c_back")
            (activity as? HotelListMapActivity)?.finishWithResult()
        }
    }

    private fun updateNoticeText() {
        if (ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 6) != null) {
            ASMUtils.getInterface("ee8ae3bbb42846b97cdaa6e3a5105bf2", 6).accessFunc(
                6,
                arrayOf<Any>(),
                this
            )
            return
        }

        // Missing cache data counts as zero, so with no cache and no keyword the notice reads
        // "共0家酒店。".
        val hotelTotal = cacheBean?.hotelTotal ?: 0
        val hotelListSize = cacheBean?.hotelList?.size ?: 0
        val notice: String
        if (StringUtil.emptyOrNull(keyword)) {
            // Without a keyword the text shows the total, and adds how many are shown when the
            // loaded list is shorter than the total. For example, 20 of 100 loaded gives
            // "共100家酒店，展示前20家。", while 20 of 20 gives "共20家酒店。".
            notice = if (hotelListSize >= hotelTotal) {
                "共" + hotelTotal + "家酒店。"
            } else {
                "共" + hotelTotal + "家酒店，展示前" + hotelListSize + "家。"
            }
        } else {
            // With a keyword the count is the loaded list size, not the total, and the area name
            // is put in front when it is set.
            if (!TextUtils.isEmpty(areaName)) {
                notice = areaName + keyword + ",共" + hotelListSize + "家。"
            } else if (!TextUtils.isEmpty(keyword)) {
                notice = keyword + ",共" + hotelListSize + "家。"
            } else {
                notice = "共" + hotelListSize + "家酒店。"
            }
        }
        val spannableStr = SpannableString(notice)
        try {
            val frontKey = "展示前"
            // Only the partial-list template contains the marker, so the blue span appears only in
            // that case. The span runs from just after the marker to before the last two
            // characters "家。", so it colours only the count: for "共100家酒店，展示前20家。" it covers "20".
            var start = notice.indexOf(frontKey)
            if (start != -1) {
                val blueColorSpan = ForegroundColorSpan(HotelColorCompat.parseColor("#0086FF"))
                start += frontKey.length
                spannableStr.setSpan(
                    blueColorSpan,
                    start,
                    spannableStr.length - 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
        }
        // noticeText is null when the container or the view is absent; the text is then built but
        // not shown.
        noticeText?.setText(spannableStr)
    }
}
