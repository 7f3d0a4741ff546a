/*
 * Shows a countdown to a stored end time as three two-digit boxes for hours, minutes and seconds,
 * with colons between them, in a horizontal row. Callers set the end time in epoch seconds and
 * then call start. Each run reads the current time, splits the remaining seconds into units,
 * writes the boxes and reposts itself on the view's message queue one second later. Once the time
 * is up it hides the child views and stops reposting, and onDestory removes any pending repost.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.util.CtripTime
import ctrip.foundation.util.DeviceUtil

import java.util.Calendar

/**
 * The view is its own Runnable, so postDelayed and removeCallbacks can both refer to this.
 */
class HotelCountDownSimpleViewEx : LinearLayout, Runnable {

    private var hourView: TextView? = null
    private var firstSeparatorView: TextView? = null
    private var minuteView: TextView? = null
    private var secondSeparatorView: TextView? = null
    private var secondView: TextView? = null
    private var remainingSeconds: Long = 0
    private var hours = 0
    private var minutes = 0
    private var seconds = 0
    /**
     * Epoch seconds, compared against the current time divided by 1000.
     */
    private var endTime: Long = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context?) {
        initView(context)
    }

    fun initView(context: Context?) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Each digit box is a 16dp square, and all three share one params object.
        var tvWidth = DeviceInfoUtil.getPixelFromDip(16f)
        //背景布局参数
        val params = LayoutParams(tvWidth, tvWidth)
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        //字符布局参数
        val charParems = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        charParems.bottomMargin = DeviceUtil.getPixelFromDip(1f)

        hourView = TextView(context)
        hourView?.gravity = Gravity.CENTER
        hourView?.setTextColor(Color.parseColor("#ffffff"))
        hourView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        addView(hourView, params)

        //冒号字符
        firstSeparatorView = TextView(context)
        firstSeparatorView?.text = ":"
        firstSeparatorView?.gravity = Gravity.CENTER
        firstSeparatorView?.setTextColor(Color.parseColor("#f5190a"))
        addView(firstSeparatorView, charParems)

        minuteView = TextView(context)
        minuteView?.gravity = Gravity.CENTER
        minuteView?.setTextColor(Color.parseColor("#ffffff"))
        minuteView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        addView(minuteView, params)

        //冒号字符
        secondSeparatorView = TextView(context)
        secondSeparatorView?.gravity = Gravity.CENTER
        secondSeparatorView?.text = ":"
        secondSeparatorView?.setTextColor(Color.parseColor("#f5190a"))
        addView(secondSeparatorView, charParems)

        secondView = TextView(context)
        secondView?.gravity = Gravity.CENTER
        secondView?.setTextColor(Color.parseColor("#ffffff"))
        secondView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        addView(secondView, params)

        //倒记时背景
        val drawable = HotelDrawableUtils.build_solid_radius("#f5190a", 4f)
        hourView?.background = drawable
        minuteView?.background = drawable
        secondView?.background = drawable
    }

    /**
     * Must come before start, because with the default of 0 the remaining time is negative and the
     * countdown hides at once.
     */
    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }

    /**
     * 拆分不同单位的时间
     */
    private fun splitTime() {
        // For 3725 seconds: hours = 1, minutes = (3725 - 3600) / 60 = 2, seconds = 3725 - 3600 -
        // 120 = 5. Hours are not capped, so 100 hours or more shows three digits. A negative value
        // leaves the previous fields unchanged.
        if (remainingSeconds >= 0) {
            hours = (remainingSeconds / 3600).toInt()
            minutes = (remainingSeconds - hours * 3600).toInt() / 60
            seconds = (remainingSeconds - hours * 3600 - minutes * 60).toInt()
        }
    }

    //不足补0
    private fun formatTwoDigits(v: Int): String {
        var format = v.toString()
        // 5 becomes "05" and 12 stays "12". Values of two or more characters, such as "-5", pass
        // through unchanged.
        if (format.length == 1) {
            format = "0$format"
        }
        return format
    }

    //倒计时时间需要按照每秒更新
    override fun run() {
        val cal = CtripTime.getCurrentCalendar()
        cal[Calendar.HOUR_OF_DAY] = cal[Calendar.HOUR_OF_DAY]
        cal[Calendar.MINUTE] = cal[Calendar.MINUTE]
        cal[Calendar.SECOND] = cal[Calendar.SECOND]
        cal[Calendar.MILLISECOND] = 999
        // Integer division truncates to whole epoch seconds, matching the scale of endTime.
        val currentTimeLong = cal.timeInMillis / 1000
        val targetTimeLong = endTime
        remainingSeconds = targetTimeLong - currentTimeLong
        splitTime()
        // At zero or below, the box and colon views become GONE and no repost is queued, but the
        // layout itself stays visible.
        if (remainingSeconds <= 0) {
            removeCallbacks(this)
            //倒计时结束，隐藏掉倒计时的view
            setControlListVisible(GONE)
            return
        }
        hourView?.text = "" + formatTwoDigits(hours)
        minuteView?.text = "" + formatTwoDigits(minutes)
        secondView?.text = "" + formatTwoDigits(seconds)
        // Each run queues exactly one next run. Calling start again while it is running starts a
        // second chain, and removeCallbacks clears both.
        postDelayed(this, 1000)
    }

    /**
     * Runs synchronously and changes child views, so it must be called on the UI thread.
     */
    fun start() {
        run()
    }

    /**
     * 此方法必须在其所属Activity或Fragment的onDestroy方法中调用，否则会发生内存泄漏
     */
    fun onDestory() {
        removeCallbacks(this)
    }

    /**
     * 设置倒计时的位置是否可见
     *
     * @param inVisible
     */
    fun setControlListVisible(inVisible: Int) {
        // Takes a View visibility constant and applies it only to the five children, not to this
        // layout.
        hourView?.visibility = inVisible
        firstSeparatorView?.visibility = inVisible
        minuteView?.visibility = inVisible
        secondSeparatorView?.visibility = inVisible
        secondView?.visibility = inVisible
    }
}
