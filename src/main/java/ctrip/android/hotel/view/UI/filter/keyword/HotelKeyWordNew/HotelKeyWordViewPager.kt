/*
 * A ViewPager whose height follows its tallest child plus 55 dp, and which steers parent touch
 * interception during a gesture. Mostly horizontal moves stay with the pager, while mostly
 * vertical moves let the parent intercept. onMeasure measures every child first, then passes an
 * exact height spec to ViewPager. dispatchTouchEvent keeps the previous raw coordinates in lastX
 * and lastY across events.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import ctrip.foundation.util.DeviceUtil
import kotlin.math.abs

class HotelKeyWordViewPager : ViewPager {

    constructor(context: Context) : super(context)


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var measureHeight = 0
        //下面遍历所有child的高度
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its full natural height instead of one limited by
            // the pager's incoming spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > measureHeight) { //采用最大的view的高度。
                measureHeight = h
            }
        }
        // The dip offset is added to the encoded spec, which raises its size field. For example, a
        // tallest child of 400 px plus 165 px (55 dp at 3x) gives EXACTLY 565. With no children,
        // the height is just the offset.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY) + DeviceUtil.getPixelFromDip(55F)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    internal var lastX = 0

    internal var lastY = 0



    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val xIntercept: Int
        var intercepted = 0
        // Raw screen coordinates keep the deltas independent of the pager's own scrolling.
        val x = ev.rawX.toInt()
        val y = ev.rawY.toInt()
        when (ev.action) {
            // lastX and lastY are reset here, so the first MOVE is measured from where this
            // gesture began.
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                if (parent != null){
                    // 禁止父组件拦截触摸事件
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //水平滑动
                xIntercept = x - lastX
                //垂直滑动
                val yIntercept = y - lastY
                // intercepted is always 0, so this reduces to |dx| >= |dy|. A tie, including zero
                // movement, keeps the pager. For example, dx=10 and dy=-8 keeps the pager, while
                // dx=3 and dy=12 lets the parent intercept.
                if (abs(xIntercept) + intercepted >= abs(yIntercept) + intercepted) {
                    // 水平位移不小于垂直位移时，禁止父组件拦截
                    if (parent != null){
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    // 否则允许父组件拦截
                    if (parent != null){
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Deltas are measured from the previous event, not from the gesture start, so the
                // decision can change mid-gesture.
                lastX = x
                lastY = y
            }
            // The lock is released at gesture end so the next gesture starts with normal parent
            // interception.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (parent != null){
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Every event still reaches ViewPager, whatever was decided about the parent.
        return super.dispatchTouchEvent(ev)
    }
}
