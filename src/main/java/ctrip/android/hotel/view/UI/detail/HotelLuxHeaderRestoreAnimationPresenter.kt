/*
 * Watches touch events on a ListView and, when the first visible row is tagged "high_star_layout"
 * and has been dragged upward by at least a quarter of the window height, asks the bus to hide the
 * luxury recommendation and animates that row's top toward a fixed offset. Call dispatchTouchEvent
 * before postDispatchTouchEvent for each event, since the second reads the direction state and the
 * dragging flag that the first sets.
 */
package ctrip.android.hotel.view.UI.detail

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ListView

import ctrip.android.bus.Bus
import ctrip.base.component.CtripBaseFragment
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil

/**
 * @Description: 顶部高星推荐的复原动画
 */
class HotelLuxHeaderRestoreAnimationPresenter(val parentView: ListView?) {

    val STATE_UNKNOWN: Int = 0
    val STATE_MOVE_UP: Int = 1
    val STATE_MOVE_DOWN: Int = 3
    val DISTANCE_GAP: Int = 10
    val DURATION: Long = 500

    val mHandler = Handler()
    val mRestoreInterpolator: DecelerateInterpolator = DecelerateInterpolator()
    /**
     * Negative whenever the screen is taller than 100dp; for example, a 2400px screen where 100dp
     * is 300px gives -2100.
     */
    val targetDistance = DeviceUtil.getPixelFromDip(100f) - DeviceUtil.getScreenHeight()
    var mBaseFragment: CtripBaseFragment? = null

    //复原轨迹
    var mRestoreAnimator: ValueAnimator? = null
    /**
     * 高星推荐头部
     */
    var luxHeaderView: View? = null

    var lastX = 0.0f
    var lastY = 0.0f
    var currentX = 0.0f
    var currentY = 0.0f
    var distanceY = 0
    var dragging: Boolean = false
    var state: Int = STATE_UNKNOWN

    /**
     * lastX and lastY are reset only on ACTION_DOWN, so the direction is measured from the
     * touch-down point across the whole gesture.
     */
    fun dispatchTouchEvent(event: MotionEvent) {
        currentX = event.x
        currentY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = currentX
                lastY = currentY
                dragging = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        // Squared deltas are compared, so this means "vertical movement dominates". Inside the
        // 10px gap, state keeps its previous value.
        if (getDistanceValue(currentX, lastX) < getDistanceValue(currentY, lastY)) {
            if (currentY - lastY > DISTANCE_GAP) {
                state = STATE_MOVE_DOWN
            } else if (lastY - currentY > DISTANCE_GAP) {
                state = STATE_MOVE_UP
            }
        } else {
            state = STATE_UNKNOWN
        }
    }

    fun postDispatchTouchEvent(event: MotionEvent) {
        // 如果这个parentView是空的，那么直接返回，避免空指针
        if ((parentView?.childCount ?: 0) <= 0) return

        var needShowRestoreAnimator = false
        val child = parentView?.getChildAt(0)

        // 第一个item是高星推荐的item且向上滑动时，记录高星推荐头部
        luxHeaderView = null
        if (child != null && "high_star_layout" == child.tag && state == STATE_MOVE_UP) {
            luxHeaderView = child
            val top = child.top
            // For example, a top of -600 in a 2000px window gives 0.3, which triggers. This check
            // runs on every qualifying event, including moves, so the hide call can be posted many
            // times per gesture.
            if (Math.abs(top) / DeviceUtil.getWindowHeight().toFloat() >= 0.25f) {
                distanceY = top
                mHandler.postDelayed({
                    Bus.callData(mBaseFragment?.context, "hotel_detail/hide_lux_hotel_recommend_room", mBaseFragment)
                }, 20)
                needShowRestoreAnimator = true
            }
        }

        val action = event.actionMasked
        // The animation only starts on release. By then dispatchTouchEvent has already cleared
        // dragging, so the dragging check in startLuxHeaderRestoreAnimation passes.
        if ((action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) && needShowRestoreAnimator) {
            if (mRestoreAnimator == null || (mRestoreAnimator != null && !mRestoreAnimator!!.isRunning)) {
                startLuxHeaderRestoreAnimation()
            }
        }
    }

    /**
     * Returns the squared difference, which orders distances the same way as the absolute
     * difference would.
     */
    fun getDistanceValue(v1: Float, v2: Float): Float {
        return (v1 - v2) * (v1 - v2)
    }

    fun startLuxHeaderRestoreAnimation() {
        // Skips when there is no header, when the row is already past the target's magnitude, or
        // while the finger is still down.
        if (luxHeaderView == null || Math.abs(distanceY) >= Math.abs(targetDistance) || dragging) {
            return
        }
        val headerView = luxHeaderView
        // Runs from the row's current negative top to the more negative target, which pushes the
        // header further up.
        mRestoreAnimator = ValueAnimator.ofInt(distanceY, targetDistance)
        mRestoreAnimator?.run {
            setDuration(DURATION)
            interpolator = mRestoreInterpolator
            addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
                val newDistanceY = animation.animatedValue as Int
                LogUtil.e("HJJ1", "onAnimationUpdate:distanceY:$newDistanceY")
                headerView?.run {
                    top = newDistanceY
                    parentView?.requestLayout()
                }
            })
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    cancelRestoreAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelRestoreAnimation()
                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            start()
        }
    }

    /**
     * Listeners are removed before cancel(), so this call does not trigger onAnimationCancel and
     * re-enter itself.
     */
    private fun cancelRestoreAnimation() {
        mRestoreAnimator?.run {
            removeAllUpdateListeners()
            removeAllListeners()
            cancel()
        }
    }


}
