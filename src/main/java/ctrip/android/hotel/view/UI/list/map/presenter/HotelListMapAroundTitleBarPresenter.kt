/*
 * Builds the map screen's top bar by inflating a layout into the activity's top bar container,
 * wiring its back button, and filling a notice line with hotel counts. The constructor order
 * matters: isSameCityAsZone inflates the layout first, then bindViews looks up the views inside
 * it. City and district names are read once from HotelListMapActivity. The notice text is computed
 * only during construction, from the cache bean's totals at that moment.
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

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.StringUtil

class HotelListMapAroundTitleBarPresenter(baseActvity: BaseActivity, hotelListCacheBean: HotelListCacheBean?) :
    HotelListMapBasePresenter(baseActvity, hotelListCacheBean), View.OnClickListener {

    var TAG = "HotelListMapAroundTitleBarPresenter"

    private var backButton: View? = null
    private var cityName: String = ""
    private var districtName: String = ""
    private var noticeText: TextView? = null

    init {
        isSameCityAsZone()
        bindViews()
    }

    private fun isSameCityAsZone() {
        // If the container is not found, rootView is null and the inflated layout is attached
        // nowhere.
        val rootView = getBaseActvity().window?.decorView?.findViewById<ViewGroup>(R.id.hotel_list_map_top_bar_container)
        LayoutInflater.from(getBaseActvity()).inflate(R.layout.hotel_list_map_around_title_bar_layout, rootView, true)
    }

    private fun bindViews() {
        val rootView = getBaseActvity().window?.decorView?.findViewById<ViewGroup>(R.id.hotel_list_map_top_bar_container)
        backButton = rootView?.findViewById(R.id.btn_map_back)
        backButton?.setOnClickListener(this)

        noticeText = rootView?.findViewById(R.id.map_top_notice_txt);

        // A host that is not HotelListMapActivity yields empty names, which sends updateNoticeText
        // to the count-only branch.
        cityName = (getBaseActvity() as? HotelListMapActivity)?.getCityName() ?: ""
        districtName = (getBaseActvity() as? HotelListMapActivity)?.getDistrictName() ?: ""

        updateNoticeText()
    }

    override fun onClick(v: View?) {
        // Fast repeat taps are dropped before logging, so c_back is logged only for accepted taps.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.btn_map_back -> {
                HotelActionLogUtil.logCode("c_back")
                if (getBaseActvity() is HotelListMapActivity) {
                    (getBaseActvity() as HotelListMapActivity).goBack()
                }
            }
        }
    }

    /**
     * 更新顶部信息栏文字内容
     */
    private fun updateNoticeText() {
        // A null cache bean gives 0 and 0, so loadCount >= totalCount holds and the text becomes
        // "共0家酒店。".
        val totalCount = getHotelListCacheBean()?.hotelTotal ?: 0
        val loadCount = getHotelListCacheBean()?.hotelList?.size ?: 0
        var noticeTxt = ""
        // With no district, the text depends on whether every hotel is loaded. A total of 120 with
        // 20 loaded gives "共120家酒店，展示前20家。". A total of 20 with 20 loaded gives "共20家酒店。". With a
        // district, only the loaded count appears: city A and district B give "AB,共20家。".
        noticeTxt = if (StringUtil.emptyOrNull(districtName)) {
            if (loadCount >= totalCount) {
                "共${totalCount}家酒店。"
            } else {
                "共${totalCount}家酒店，展示前${loadCount}家。"
            }
        } else {
            if (!TextUtils.isEmpty(cityName)) {
                "${cityName}${districtName},共${loadCount}家。"
            } else if (!TextUtils.isEmpty(districtName)) {
                "${districtName},共${loadCount}家。"
            } else {
                "共${loadCount}家酒店。"
            }
        }

        val returnSpan = SpannableString(noticeTxt);
        // Any exception during span setup is swallowed, and the text is still set below without
        // colouring.
        try {
            // 设置部分文字颜色
            val notice: String = noticeTxt
            // Only the partial-load string contains this marker. In "共120家酒店，展示前20家。", the span
            // runs from just after the marker to length minus 2, which colours "20" and leaves
            // "家。" plain.
            val firstStart = notice.indexOf("展示前", 0, false)
            if (firstStart != -1) {
                val foregroundColorSpan = ForegroundColorSpan(HotelColorCompat.parseColor("#0086FF"))
                returnSpan.setSpan(
                    foregroundColorSpan,
                    firstStart + "展示前".length,
                    returnSpan.length - 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {

        }

        noticeText?.setText(returnSpan)
    }
}
