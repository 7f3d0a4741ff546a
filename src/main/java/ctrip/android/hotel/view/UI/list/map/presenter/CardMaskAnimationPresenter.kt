/*
 * Shows a bottom mask view only until its fade has started once for a given maskType key. The
 * constructor reads a persisted boolean stored under maskType and hides the mask. A later
 * startMaskAnimation call makes the mask visible and fades its alpha to 0 over the given duration.
 * The flag is set in memory and in HotelSharedPreferenceUtils when the fade starts, so later calls
 * and new instances return early. The mask is set to GONE when the fade ends.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.view.View
import android.view.ViewGroup

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean

/**
 * 地图卡片蒙版提示类
 *
 * @param baseActvity 基础Activity
 * @param hotelListCacheBean 酒店列表缓存数据对象
 * @param bottomMaskView 底部蒙版视图
 * @param maskType 蒙版类型，同时作为记录是否已显示过的存储键
 * @param duration 蒙版动画的持续时间
 */
class CardMaskAnimationPresenter(
    baseActvity: CtripBaseActivity,
    hotelListCacheBean: HotelListCacheBean?,
    val bottomMaskView: ViewGroup?,
    val maskType: String,
    val duration: Long
) : HotelListMapBasePresenter(baseActvity, hotelListCacheBean) {

    // 动画时长，单位毫秒
    private var animationDuration = 5000L

    // 标记是否已经显示过蒙版
    private var hotelListMapHasMasked = false

    init {
        // The duration passed in becomes the fade length: for example, 3000 gives a three-second
        // alpha fade.
        animationDuration = duration
        // 初始化时直接加载蒙版状态
        loadMaskState()
        // 初始隐藏蒙版
        isSameCityAsZone()
    }

    /**
     * 隐藏底部蒙版。
     */
    private fun isSameCityAsZone() {
        // 隐藏底部蒙版
        bottomMaskView?.visibility = View.GONE
    }

    /**
     * 加载当前蒙版显示状态，可用于决定是否需要显示动画
     */
    private fun loadMaskState() {
        // 从SharedPreferences中读取当前蒙版的显示状态
        hotelListMapHasMasked = HotelSharedPreferenceUtils.getInstance().getBooleanValue(maskType)
    }

    /**
     * 启动蒙版动画，并在动画结束后隐藏蒙版。
     */
    fun startMaskAnimation() {
        // 如果蒙版已显示，直接返回
        if (hotelListMapHasMasked) {
            // Returning before any visibility change means an already-shown mask stays GONE, as
            // set during construction.
            return
        }
        bottomMaskView?.visibility = View.VISIBLE

        // 配置蒙版动画
        bottomMaskView?.pivotX = 0f
        bottomMaskView?.pivotY = 0f
        bottomMaskView?.animate()
            ?.setDuration(animationDuration)
            ?.alpha(0f)
            ?.withStartAction(object : Runnable {
                // Because the flag is persisted when the fade starts rather than when it ends, a
                // fade that is cut short still counts as shown.
                override fun run() {
                    // 动画开始时更新显示状态并保存到SharedPreferences
                    hotelListMapHasMasked = true
                    HotelSharedPreferenceUtils.getInstance()
                        .saveBooleanValue(maskType, true)
                }
            })
            ?.withEndAction(object : Runnable {
                // Runs only after the fade completes, when alpha is already 0, and takes the view
                // out of layout.
                override fun run() {
                    // 动画结束时隐藏蒙版
                    bottomMaskView?.visibility = View.GONE
                }
            })
            ?.start()
    }
}
