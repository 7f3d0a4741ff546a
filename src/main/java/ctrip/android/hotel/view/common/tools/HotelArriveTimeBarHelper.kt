/*
 * Shows or hides a tip bar about the arrival time, with a small triangle pointer.
 * showArriveTimeBar hides the bar first and builds the text with getArriveTimeBarTip. It returns
 * early, leaving the bar hidden, when the text is empty or the hour-room cookie is set. Otherwise
 * it themes the bar and the triangle, adds a moon icon and applies side-specific layout params
 * before showing the bar. The city-based HotelDateUtil.isCurrentDateMidnight(cityId) check is
 * evaluated again in each helper to choose the color, the icon and the side, so they stay
 * consistent only while that result holds during one call.
 */
package ctrip.android.hotel.view.common.tools

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.utils.HotelDateUtil
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil

/**
 * 到店时间条
 */
object HotelArriveTimeBarHelper {
    /**
     * These page codes pick only the bar's margins in the align functions; any other value falls
     * through to the else branch.
     */
    const val FROM_INQUIRE = 1 //预订

    const val FROM_LIST = 2 //列表

    const val FROM_DETAIL = 3 // 详情

    const val FROM_DETAIL_MODIFY = 4 //修改日历


    /**
     * 展示到店时间条，无提示文本或为钟点房时不展示
     */

    fun showArriveTimeBar(
        arriveTimeLayout: View?,
        isCurrentDateMidnight: Boolean,
        isTodayBeforeDawn: Boolean,
        checkInDate: String,
        checkOutDate: String,
        cityId: Int,
        isOversea: Boolean,
        page: Int
    ) {
        // Hiding first means every early return leaves the bar gone; with a null layout each later
        // step is skipped through the safe calls.
        arriveTimeLayout?.visibility = View.GONE
        val context = arriveTimeLayout?.context
        val tvArriveTimeBarInfoTV = arriveTimeLayout?.findViewById<TextView>(R.id.arrive_time_info_tv) // 到店时间info
        val triangleImage = arriveTimeLayout?.findViewById<ImageView>(R.id.hotel_inquire_morning_image)
        val timeBarText = getArriveTimeBarTip(
            isCurrentDateMidnight,
            isTodayBeforeDawn,
            checkInDate,
            checkOutDate,
            cityId,
            isOversea
        )
        if (StringUtil.emptyOrNull(timeBarText) || HotelCookieBusiness.isHourRoomCookie()) {
            return
        }
        tvArriveTimeBarInfoTV?.text = timeBarText
        val themeColor = getArriveTimeBarColor(cityId)
        // The bar background and the triangle tint use the same theme color, so the pointer
        // matches the bar.
        tvArriveTimeBarInfoTV?.background =
            HotelDrawableUtils.build_solid_radius(themeColor, 4f) as Drawable
        val triangleDrawable = context?.getDrawable(R.drawable.hotel_moring_check_pop_triangle_icon_v2)
        triangleDrawable?.setTint(HotelColorCompat.parseColor(themeColor))
        triangleImage?.setImageDrawable(triangleDrawable)
        val drawable =
            getMoonDrawable(context, cityId)
        if (drawable != null) {
            // The padding of 10 is raw pixels, unlike the dp-converted sizes elsewhere.
            tvArriveTimeBarInfoTV?.compoundDrawablePadding = 10
            tvArriveTimeBarInfoTV?.setCompoundDrawables(drawable, null, null, null)
        }
        updateArriveTimeBarLayout(
            arriveTimeLayout,
            triangleImage,
            tvArriveTimeBarInfoTV,
            isOversea,
            cityId,
            page,
            isTodayBeforeDawn
        )
        // The bar is made visible only after its layout params have been set for the chosen side.
        arriveTimeLayout?.visibility = View.VISIBLE
    }


    /**
     * The same check that picks this color also picks right alignment and no moon icon.
     */
    private fun getArriveTimeBarColor(cityId: Int): String {
        return if (HotelDateUtil.isCurrentDateMidnight(cityId)) "#0086F6" else "#3A1C66"
    }

    /**
     * 提供外界查询到店时间文本
     */
    fun getArriveTimeBarTextExternal(
        isCurrentDateMidnight: Boolean,
        isTodayBeforeDawn: Boolean,
        checkInDate: String,
        checkOutDate: String,
        cityId: Int,
        isOversea: Boolean
    ):String?{
        // An hour-room cookie yields an empty string, matching the case where showArriveTimeBar
        // shows no bar.
        return if (HotelCookieBusiness.isHourRoomCookie()){
            ""
        }else {
            getArriveTimeBarTip(
                isCurrentDateMidnight,
                isTodayBeforeDawn,
                checkInDate,
                checkOutDate,
                cityId,
                isOversea
            )
        }
    }

    /**
     * The result is non-empty in only two cases. If the city check is true, the caller's
     * isCurrentDateMidnight and isTodayBeforeDawn must both be true and check-out must be today.
     * If the city check is false, the caller must pass isCurrentDateMidnight true and
     * isTodayBeforeDawn false, with check-in today and check-out tomorrow. For example, a false
     * city check with both flags true returns "".
     */
    private fun getArriveTimeBarTip(
        isCurrentDateMidnight: Boolean,
        isTodayBeforeDawn: Boolean,
        checkInDate: String,
        checkOutDate: String,
        cityId: Int,
        isOversea: Boolean
    ): String {
        var timeBarText = ""
        if (HotelDateUtil.isCurrentDateMidnight(cityId)) {
            /**
             * 展示一：离店日期为今天
             */
            if (isCurrentDateMidnight) {
                if (isTodayBeforeDawn && HotelDateUtil.isTodayCalendar(
                        DateUtil.getCalendarByDateStr(checkOutDate), cityId
                    )
                ) {
                    timeBarText = "如您不是今天离店，请点击修改"
                }
            }
        } else {
            /**
             * 展示二：今日入住 & 次日离店
             */
            if (isCurrentDateMidnight && !isTodayBeforeDawn) {
                if (HotelDateUtil.isTodayCheckInTomorrowCheckOut(
                        DateUtil.getCalendarByDateStr(
                            checkInDate
                        ), DateUtil.getCalendarByDateStr(checkOutDate), cityId
                    )
                ) {
                    // isTodayBeforeDawn is always false here because of the guard above.
                    timeBarText = HotelDoubleCalenarUtils.getTodayBeforeDawnArriveTimeTips(cityId, isTodayBeforeDawn)
                }
            }
        }
        return timeBarText
    }

    private fun getMoonDrawable(context: Context?, cityId: Int): Drawable? {
        return if (!HotelDateUtil.isCurrentDateMidnight(cityId)) {
            context?.getDrawable(R.drawable.hotel_inquire_arrive_time_moon)?.apply {
                // Setting bounds to the minimum size is needed because setCompoundDrawables,
                // unlike its WithIntrinsicBounds variant, draws using the drawable's existing
                // bounds.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        } else null
    }

    private fun updateArriveTimeBarLayout(
        arriveTimeLayout: View?,
        triangleImage: View?,
        tvArriveTimeBarInfoTV: View?,
        isOversea: Boolean,
        cityId: Int,
        page: Int,
        isTodayBeforeDawn: Boolean
    ) {
        // These safe casts give null when the parent uses other param types, and the later setters
        // then do nothing.
        var triangleLayout = (triangleImage?.layoutParams) as? LinearLayout.LayoutParams
        var timeBar = (arriveTimeLayout?.layoutParams) as? ViewGroup.MarginLayoutParams
        if (HotelDateUtil.isCurrentDateMidnight(cityId)) {
            alignArriveTimeBarRight(triangleLayout, timeBar, page, tvArriveTimeBarInfoTV)
        } else {
            alignArriveTimeBarLeft(triangleLayout, timeBar, page, tvArriveTimeBarInfoTV)
        }
        // The params are changed in place rather than through setLayoutParams, so requestLayout is
        // needed for the new margins and gravity to take effect.
        arriveTimeLayout?.requestLayout()
    }

    private fun alignArriveTimeBarLeft(
        triangleLayout: LinearLayout.LayoutParams?,
        timeBar: ViewGroup.MarginLayoutParams?,
        page: Int,
        tvArriveTimeBarInfoTV: View?
    ) {
        // Left side: the triangle sits 20dp from the left, and the bar gets a 10dp left margin on
        // all four known pages (0 otherwise).
        triangleLayout?.gravity = Gravity.LEFT
        triangleLayout?.setMargins(
            DeviceUtil.getPixelFromDip(20f),
            0,
            0,
            0
        )
        (timeBar as? LinearLayout.LayoutParams)?.gravity = Gravity.LEFT //修改父容器位置
        (timeBar as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        (timeBar as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        // The opposite margin is cleared so switching sides on a reused view does not keep the old
        // offset.
        timeBar?.rightMargin = 0
        timeBar?.leftMargin = when {
            page == FROM_INQUIRE -> {
                (DeviceUtil.getPixelFromDip(10f))
            }
            page == FROM_LIST -> {
                (DeviceUtil.getPixelFromDip(10f))
            }

            page == FROM_DETAIL -> {
                (DeviceUtil.getPixelFromDip(10f))
            }
            page == FROM_DETAIL_MODIFY -> {
                (DeviceUtil.getPixelFromDip(10f))
            }
            else -> {
                (DeviceUtil.getPixelFromDip(0f))
            }
        }
        tvArriveTimeBarInfoTV?.setPadding(
            DeviceUtil.getPixelFromDip(5f),
            0,
            DeviceUtil.getPixelFromDip(4f),
            0
        )
    }

    /**
     * Right side: the triangle sits 35dp in from the right. The opposite rule is removed before
     * the new one is added so a reused RelativeLayout child never keeps both alignment rules.
     */
    private fun alignArriveTimeBarRight(
        triangleLayout: LinearLayout.LayoutParams?,
        timeBar: ViewGroup.MarginLayoutParams?,
        page: Int,
        tvArriveTimeBarInfoTV: View?
    ) {
        triangleLayout?.gravity = Gravity.RIGHT
        (timeBar as? LinearLayout.LayoutParams)?.gravity = Gravity.RIGHT;
        (timeBar as? RelativeLayout.LayoutParams)?.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
        (timeBar as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        timeBar?.leftMargin = 0
        triangleLayout?.setMargins(
            0,
            0,
            DeviceUtil.getPixelFromDip(35f),
            0
        )
        // The right margin depends on the page; for example, FROM_DETAIL gives
        // getPixelFromDip(115f) and an unknown page gives 28dp.
        timeBar?.rightMargin = when {
            page == FROM_INQUIRE -> {
                (DeviceUtil.getPixelFromDip(60f))
            }
            page == FROM_LIST -> {
                (DeviceUtil.getPixelFromDip(70f))
            }
            page == FROM_DETAIL -> {
                (DeviceUtil.getPixelFromDip(115f))
            }
            page == FROM_DETAIL_MODIFY -> {
                (DeviceUtil.getPixelFromDip(50f))
            }
            else -> {
                (DeviceUtil.getPixelFromDip(28f))
            }
        }
        // Unlike the left layout, this one adds 4.5dp of vertical padding.
        tvArriveTimeBarInfoTV?.setPadding(
            DeviceUtil.getPixelFromDip(7f),
            DeviceUtil.getPixelFromDip(4.5f),
            DeviceUtil.getPixelFromDip(4.5f),
            DeviceUtil.getPixelFromDip(4.5f)
        )
    }


}
