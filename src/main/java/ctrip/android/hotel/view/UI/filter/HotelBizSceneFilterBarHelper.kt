/*
 * Shows a one-time hint bubble over the filter bar and relabels the price filter, both only when
 * an experiment is hit and HotelUtils reports a business scene. popBizSceneTips checks that gate,
 * skips when a price or star leaf is already selected or a persisted flag says the bubble was
 * shown, then saves the flag and calls addBizSceneTips. addBizSceneTips posts a 50 ms delayed task
 * that finds the top bar in the window's decor view and anchors the tip under its third child. A
 * second delayed task then hides the tip after DISMISS_TIME. isAdded and tipView are per-instance
 * state shared by these steps.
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
import ctrip.android.hotel.framework.ab.HotelABTMapping
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

class HotelBizSceneFilterBarHelper {
    /**
     * Shared-preference key whose true value stops the bubble from being shown again.
     */
    val BIZ_SCENE_TIPS_POP_STATE_KEY: String = "BIZ_SCENE_TIPS_POP_STATE_KEY"
        get() = field
    var tipView: View? = null
        get() = field
    /**
     * 200 dp converted to pixels once, when the helper is constructed.
     */
    val tipViewWidth: Int = DeviceUtil.getPixelFromDip(200.0F)
        get() = field
    val DISMISS_TIME: Long = 3000L
        get() = field


    /**
     * 如果需要特殊化处理，生成新的中文
     */
    fun makePriceFilterName(): String {
        return if (shouldShowBizSceneTips()) "预算/星级" else "价格/星级"
    }


    /**
     * 实现生成气泡
     */
    fun popBizSceneTips(act: Activity, filterRoot: HotelCommonAdvancedFilterRoot?, uiHandler: Handler) {
        if (!shouldShowBizSceneTips()) {
            return
        }
        //如果已经有了价格/星级筛选项，不弹提示
        filterRoot?.selectedLeafNodes?.forEach { node: FilterNode ->
            if (FilterUtils.isPriceFilterNode(node) || FilterUtils.isStarFilterNode(node)) {
                // forEach is inline, so this return exits popBizSceneTips itself; a null root or
                // leaf list skips the check.
                return
            }
        }
        if (HotelSharedPreferenceUtils.getInstance().getBooleanValue(BIZ_SCENE_TIPS_POP_STATE_KEY)) {
            return
        }
        // The flag is saved before the delayed add, so if the bar is not found then, this method
        // will not try again.
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue(BIZ_SCENE_TIPS_POP_STATE_KEY, true)
        addBizSceneTips(act)
    }


    var isAdded: Boolean = false
        get() = field

    /**
     * 添加业务tips
     */
    fun addBizSceneTips(act: Activity) {
        ThreadUtils.postDelayed({
            // Blocks a second insertion by the same helper instance, even after the tip has been
            // hidden.
            if (isAdded) {
                return@postDelayed
            }
            //1.插入到正确的位置
            val decorView: FrameLayout? = act.window?.decorView as? FrameLayout
            val topBar: ViewGroup? =
                decorView?.findViewById<View>(R.id.all_list_sort_button_top_bar_layout) as? ViewGroup
            // Only a bar with exactly four children is used, and the tip anchors to the child at
            // index 2.
            if (topBar != null && topBar.childCount == 4) {
                val target: View? = topBar.getChildAt(2)
                //2.创建提示语，并获取其位置
                val width = target?.measuredWidth ?: 0
                val height: Int = target?.measuredHeight ?: 0
                val location = IntArray(2)
                target?.getLocationInWindow(location)
                tipView = LayoutInflater.from(act).inflate(R.layout.hotel_filter_bizscene_tip_layout, decorView, false)
                val params = FrameLayout.LayoutParams(tipViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Centers the tip on the target: x 300, width 200 and tip 400 px give 300 + 100 -
                // 200 = 200.
                params.leftMargin = location[0] + width / 2 - tipViewWidth / 2
                // Integer division runs first, so height 102 with y 500 gives 500 + 25 * 3 = 575.
                params.topMargin = location[1] + height / 4 * 3
                decorView?.addView(tipView, params)
                isAdded = true
            }
            // Runs whether or not the tip was added; with no tipView the hide does nothing.
            hideTipLater()
        }, 50L)
    }


    private fun hideTipLater() {
        ThreadUtils.postDelayed({
            // The tip is only set to GONE and stays in the decor view.
            tipView?.visibility = View.GONE
        }, DISMISS_TIME)
    }


    /**
     * 是否应该出价格提示
     */
    private fun shouldShowBizSceneTips(): Boolean {
        // The `!!` throws if the experiment key is missing, and both conditions must hold.
        return HotelABTMapping.map["190705_hod_swgz"]!!.isHitB && HotelUtils.isBusinessScene()
    }


}
