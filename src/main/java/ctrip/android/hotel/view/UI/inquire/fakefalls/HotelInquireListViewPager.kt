/*
 * Lets this pager share touch gestures with its parent so that the parent gets only mostly
 * vertical moves. On ACTION_DOWN it asks the parent not to intercept. On each ACTION_MOVE it
 * compares the horizontal and vertical distance since the previous event and allows interception
 * only when vertical movement is larger. Up or cancel hands control back. lastX and lastY carry
 * the previous raw coordinates between the down and move branches. Each accessor and
 * dispatchTouchEvent first asks ASMUtils.getInterface for a handler under this class's key and an
 * index; if one exists, the call goes to its accessFunc and the body is skipped.
 */
package ctrip.android.hotel.view.UI.inquire.fakefalls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.miderel.patchdispatcher.ASMUtils

class HotelInquireListViewPager : ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    /**
     * 上次记录的X坐标
     */
    internal var lastX = 0
        get() {
            if (ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 1) != null) {
                return ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 1)
                    .accessFunc(1, arrayOf<Any?>(), this) as Int
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 2) != null) {
                ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 2)
                    .accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    /**
     * 上次记录的Y坐标
     */
    internal var lastY = 0
        get() {
            if (ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 3) != null) {
                return ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 3)
                    .accessFunc(3, arrayOf<Any?>(), this) as Int
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 4) != null) {
                ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 4)
                    .accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    /**
     * The disallow requests only affect whether the parent may intercept later events; they do not
     * change what this pager does with the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 5) != null) {
            return ASMUtils.getInterface("db4f29fcb032eb3a131b2bd598582850", 5)
                .accessFunc(5, arrayOf(ev), this) as Boolean
        }
        // Raw coordinates are relative to the screen, so successive values stay comparable while
        // the pager's own content moves under the finger.
        val currentX = ev.rawX.toInt()
        val currentY = ev.rawY.toInt()
        var dx = 0
        var dy = 0
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> { //设置父View不要拦截
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                lastX = currentX
                lastY = currentY
            }
            MotionEvent.ACTION_MOVE -> {
                // dx and dy start at zero on every call, so they hold only the step since the last
                // event. Example: lastX=100, currentX=112, lastY=200, currentY=205 gives dx=12 and
                // dy=5, so the parent is kept out. A tie also keeps it out.
                dx += Math.abs(currentX - lastX)
                dy += Math.abs(currentY - lastY)
                //水平方向移动不小于竖直方向时，父View不拦截
                if (dx >= dy) {
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else
                { //以竖直方向移动为主时，允许父View拦截
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Storing the position after every move keeps the next comparison local to that
                // step rather than to the whole gesture.
                lastX = currentX
                lastY = currentY
            }
            // Re-enabling interception at the end of a gesture keeps the disallow flag from the
            // down event from carrying into the next one.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
            }
        }
        // Every event still reaches the normal ViewPager handling, so paging works whatever the
        // parent was told.
        return super.dispatchTouchEvent(ev)
    }
}
