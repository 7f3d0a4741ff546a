/*
 * Shows a one-time floating tip under the filter button of the hotel list top bar, but only when
 * an A/B switch and the business-scene check both pass. showTipIfNeeded applies the gates: it
 * returns early if any selected leaf node is a price or star filter, then reads and sets a
 * shared-preference flag before calling showTip. showTip posts a 50 ms task that inflates the tip
 * into the activity's decor FrameLayout, positioned from the filter button's window location. That
 * task then schedules hideTip, which makes the tip GONE after 3000 ms. tipView and isTipShown
 * carry state between these posted tasks.
 */
package ctrip.android.hotel.view.UI.filter

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.ab.HotelABTMaping
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

class BizSceneTipHelper {

    var tipView: View? = null

    var isTipShown = false

    //是否出过弹窗
    private val popStateKey = "BIZ_SCENE_TIPS_POP_STATE_KEY"

    val tipWidth = DeviceUtil.getPixelFromDip(200f)

    private val hideDelayMillis = 3000L

    fun getLabelText(): String {
        // The label is "budget/star" when the tip feature is enabled and "price/star" otherwise.
        return if (isTipEnabled) "预算/星级" else "价格/星级"
    }

    fun showTipIfNeeded(activity: Activity, root: HotelCommonAdvancedFilterRoot?, uiHandler: Handler) {
        if (!isTipEnabled) return

        val nodes = root?.selectedLeafNodes
        if (nodes != null) {
            for (node in nodes) {
                // A selected price or star leaf node skips the tip, and the shown-once flag is
                // neither read nor written.
                if (FilterUtils.isPriceFilterNode(node) || FilterUtils.isStarFilterNode(node)) {
                    return
                }
            }
        }
        // 只出现一次
        if (HotelSharedPreferenceUtils.getInstance().getBooleanValue(popStateKey)) {
            return
        }
        // The flag is stored before showTip runs, so later calls return early even if the top bar
        // was not found and no tip was added.
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(popStateKey, true)

        showTip(activity)
    }

    fun showTip(activity: Activity) {
        ThreadUtils.postDelayed(object : Runnable {
            override fun run() {
                // This guard stops a second tip view from being added when showTip runs again in
                // the same helper.
                if (isTipShown) return
                val window = activity.window
                val decorView = window?.decorView
                val fl = decorView as? FrameLayout

                val hotelListTopBar = fl?.findViewById<View>(R.id.all_list_sort_button_top_bar_layout) as? ViewGroup
                // Only a top bar with exactly four children is handled, and its child at index 2
                // is used as the filter button container. Otherwise nothing is added, but hideTip
                // is still scheduled.
                if (hotelListTopBar != null && hotelListTopBar.childCount == 4) {
                    val filterBtnContainer = hotelListTopBar.getChildAt(2)
                    val targetWidth = filterBtnContainer?.getMeasuredWidth() ?: 0
                    val targetHeight = filterBtnContainer?.getMeasuredHeight() ?: 0
                    val xInWindow = IntArray(2)
                    filterBtnContainer?.getLocationInWindow(xInWindow)

                    tipView = LayoutInflater.from(activity).inflate(R.layout.hotel_filter_bizscene_tip_layout, fl, false)
                    val layoutParams = FrameLayout.LayoutParams(tipWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // This centers the tip horizontally on the button. For example, button x=300,
                    // width=120 and tipWidth=400 give 300+60-200=160.
                    layoutParams.leftMargin =
                        (xInWindow[0]
                                + targetWidth / 2
                                - tipWidth / 2)
                    // The division happens first, so height 90 gives 90/4=22, then 22*3=66 px
                    // below the button's top.
                    layoutParams.topMargin = xInWindow[1] + targetHeight / 4 * 3
                    fl?.addView(tipView, layoutParams)

                    isTipShown = true
                }

                hideTip()
            }
        }, 50L)
    }

    private fun hideTip() {
        ThreadUtils.postDelayed(object : Runnable {
            override fun run() {
                // The view is hidden but not removed from the decor view, and isTipShown stays
                // true.
                tipView?.setVisibility(View.GONE)
            }
        }, hideDelayMillis)
    }

    /**
     * This is re-evaluated on every access, so the A/B result and business scene are read fresh
     * each time.
     */
    private val isTipEnabled: Boolean
        get() {
            return HotelABTMaping.ABT_HOD_SWCJ.isHitB && HotelUtils.isBusinessScene()
        }
}
