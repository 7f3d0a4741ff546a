/*
 * A floating popup that inflates its layout and sends root clicks to the presenter. It sizes a
 * background from the presenter's bitmap and shows either a days-left message or an
 * hour/minute/second countdown to the subtitle's expiry time. The constructor must inflate before
 * initLayout looks up the child views. refreshLayout is the data entry point: it runs
 * applyBackground, then applySubTitle, which leads through showExpiry to either showDaysLeft or
 * startCountDown, whose timer calls updateCountDownText. countDownTimer and countDownExpiry are
 * shared with the attach and detach callbacks, which stop the timer off-window and restart it on
 * return. Most members first delegate to an ASMUtils handler when one exists.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.CrossUserPopPresenter
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.foundation.util.CtripTime
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.DeviceUtil

/**
 * 描述: 跨用户漂浮窗
 */
class HotelInquireCrossUserFloatView : FrameLayout {

    /**
     * The nullable context given to the constructor, used to build contentLayout and returned by
     * mContext.
     */
    private val hostContext: Context?
    // 背景布局
    private var bgLayout: RelativeLayout? = null
    /**
     * Fixed at construction and used only for root clicks; refreshLayout reads data from the
     * presenter passed to it instead.
     */
    private val presenter: CrossUserPopPresenter
    // 当前倒计时及其截止时间
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only when a timer actually starts and cleared by showExpiry; onAttachedToWindow uses it
     * to rebuild the timer.
     */
    private var countDownExpiry: String? = null

    // 内容区布局
    private var contentLayout: LinearLayout? = null
    /**
     * 倒计时数字
     */
    var hour: TextView? = null
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 3) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 3)
                    .accessFunc(3, arrayOf<Any?>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 4) != null) {
                ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 4).accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var minute: TextView? = null
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 5) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 5)
                    .accessFunc(5, arrayOf<Any?>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 6) != null) {
                ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 6).accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }
    var second: TextView? = null
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 7) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 7)
                    .accessFunc(7, arrayOf<Any?>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 8) != null) {
                ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 8).accessFunc(8, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    /**
     * 有效期提示
     */
    var title: TextView? = null
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 9) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 9)
                    .accessFunc(9, arrayOf<Any?>(), this) as TextView?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 10) != null) {
                ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 10).accessFunc(10, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    /**
     * 倒计时容器
     */
    var countDownRoot: LinearLayout? = null
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 1) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 1)
                    .accessFunc(1, arrayOf<Any?>(), this) as LinearLayout?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 2) != null) {
                ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 2).accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            field = value
        }

    /**
     * The !! throws if context is null, so callers must pass a real context despite the nullable
     * type.
     */
    constructor(
            context: Context?,
            hotelInquireCrossUserFloatView: CrossUserPopPresenter
    ) : super(context!!) {
        hostContext = context
        presenter = hotelInquireCrossUserFloatView
        // Inflation must come first, because initLayout finds its views among the children it
        // adds.
        loadLayout()
        initLayout()
    }

    val mContext: Context?
        get() {
            if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 21) != null) {
                return ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 21)
                    .accessFunc(21, arrayOf(), this) as Context?
            }
            return hostContext
        }

    fun loadLayout() {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 11) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 11)
                .accessFunc(11, arrayOf(), this)
            return
        }
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById on it can reach them.
        LayoutInflater.from(context).inflate(R.layout.hotel_inquire_cross_user_pop_layout, this, true)
    }

    fun initLayout() {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 12) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 12).accessFunc(12, arrayOf(), this)
            return
        }
        val rootView = findViewById<View>(R.id.cross_user_root_view) as? ViewGroup
        rootView?.let {
            rootView.setOnClickListener(View.OnClickListener { presenter?.onRootClick() })
        }

        bgLayout = findViewById<View>(R.id.cross_user_ll_bg) as? RelativeLayout
        // Built in code, centered horizontally and added inside bgLayout; if bgLayout was not
        // found, it is attached nowhere.
        contentLayout = LinearLayout(hostContext)
        contentLayout?.let { contentLayout ->
            contentLayout.run {
                gravity = Gravity.CENTER_HORIZONTAL
                orientation = LinearLayout.VERTICAL
            }
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            bgLayout?.addView(contentLayout, layoutParams)
        }

        // The safe casts yield null for a missing or wrongly typed view, and later code skips null
        // views through ?.let or HotelUtils.
        title = findViewById<View>(R.id.hotel_cross_user_left_above_three_days_tip) as? TextView
        countDownRoot = findViewById<View>(R.id.hotel_cross_user_countdown_timer_container) as? LinearLayout
        hour = findViewById<View>(R.id.hotel_cross_user_countdown_timer_hour) as? TextView
        minute = findViewById<View>(R.id.hotel_cross_user_countdown_timer_minute) as? TextView
        second = findViewById<View>(R.id.hotel_cross_user_countdown_timer_second) as? TextView
    }

    fun makeViewGone() {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 13) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 13).accessFunc(13, arrayOf(), this)
            return
        }
        visibility = GONE
    }

    fun refreshLayout(popPresenter: CrossUserPopPresenter?) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 14) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 14)
                .accessFunc(14, arrayOf(popPresenter), this)
            return
        }

        applyBackground(popPresenter)
        applySubTitle(popPresenter)
    }

    private fun applyBackground(popPresenter: CrossUserPopPresenter?) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 15) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 15)
                .accessFunc(15, arrayOf(popPresenter), this)
            return
        }

        val bitmap = popPresenter?.bitmap()
        val resourceWidth = bitmap?.width ?: 0
        val resourceHeight = bitmap?.height ?: 0

        // A missing bitmap or a zero dimension leaves the background and size unchanged, and also
        // rules out division by zero below.
        if (resourceWidth == 0 || resourceHeight == 0) {
            return
        }

        // The width is the screen width minus 35dp on each side, and the height keeps the bitmap's
        // aspect ratio. Example: a 1080px screen at 3x density gives 1080 - 105*2 = 870; a 600x300
        // bitmap then gives 300*870/600 = 435.
        val actWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(35f) * 2
        val actHeight = resourceHeight * actWidth / resourceWidth

        val layoutParams = bgLayout?.layoutParams
        // The existing params object is changed in place rather than passed to setLayoutParams, so
        // the new size shows when the next layout pass runs.
        layoutParams?.let { it.width = actWidth }
        layoutParams?.let { it.height = actHeight }
        bgLayout?.let { it.setBackgroundDrawable(BitmapDrawable(popPresenter?.bitmap())) }
    }

    private fun applySubTitle(popPresenter: CrossUserPopPresenter?) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 16) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 16).accessFunc(16, arrayOf(popPresenter), this)
            return
        }
        val subTitle = popPresenter?.popUpInfo()?.subTitle
        // A null subtitle leaves the current title and countdown state exactly as it was.
        subTitle?.let { showExpiry(subTitle) }
    }

    private fun showExpiry(expiry: String?) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 17) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 17).accessFunc(17, arrayOf(expiry), this)
            return
        }
        expiry?.let {
            // Hides both displays and drops any running timer before choosing again, so no more
            // than one timer is kept and an earlier expiry stops ticking.
            HotelUtils.setViewVisiblity(title, false)
            HotelUtils.setViewVisiblity(countDownRoot, false)
            countDownTimer?.cancel()
            countDownTimer = null
            countDownExpiry = null

            val expiryDate = DateUtil.getCalendarByDateTimeStr(expiry)
            val currentDate = CtripTime.getCurrentCalendar()

            val diff = DateUtil.compareCalendarByLevel(expiryDate, currentDate, 2)
            // diff is treated as milliseconds and divided by 86,400,000 with truncation. For
            // example, 3.9 days gives 3 and leads to the countdown; 4.0 days gives 4 and shows the
            // days text.
            val daysLeft = (diff / (1000 * 60 * 60 * 24)).toInt()

            if (daysLeft > 3) {
                // 提示还有多少天
                showDaysLeft(daysLeft)
            } else {
                // 倒计时
                startCountDown(expiry)
            }
        }
    }

    /**
     * Sets the title text around the day count and makes it visible; the countdown stays hidden.
     */
    private fun showDaysLeft(daysLeft: Int) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 18) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 18).accessFunc(18, arrayOf(daysLeft), this)
            return
        }
        title?.let { it.text = "领取" + daysLeft + "天内首单有效" }
        HotelUtils.setViewVisiblity(title, true)
    }

    private fun startCountDown(expiry: String?) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 19) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 19).accessFunc(19, arrayOf(expiry), this)
            return
        }
        expiry?.let {
            // A null parse result falls back to the current time, which makes diff about zero and
            // hides the countdown.
            val expiryDate = DateUtil.getCalendarByDateTimeStr(expiry)
                ?: CtripTime.getCurrentCalendar()
            val diff = expiryDate.timeInMillis - CtripTime.getCurrentCalendar().timeInMillis

            // Under one second left counts as expired: no timer is created and countDownExpiry
            // stays null, so reattaching will not retry.
            if (diff < 1000) {
                // 过期了
                HotelUtils.setViewVisiblity(countDownRoot, false)
            } else {
                HotelUtils.setViewVisiblity(countDownRoot, true)
                countDownExpiry = expiry
                // Ticks about once a second over the remaining time. Inside the anonymous timer,
                // this is the timer, so its ASMUtils calls use a separate key and pass the timer.
                countDownTimer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (ASMUtils.getInterface("fc0d6bdd36a7f879d627dc45cc4a4e8d", 1) != null) {
                            ASMUtils.getInterface("fc0d6bdd36a7f879d627dc45cc4a4e8d", 1)
                                .accessFunc(1, arrayOf<Any?>(millisUntilFinished), this)
                            return
                        }
                        // 每秒刷新倒计时
                        updateCountDownText(millisUntilFinished)
                    }

                    // Apart from an ASMUtils handler, finishing does nothing, so the last digits
                    // shown stay on screen.
                    override fun onFinish() {
                        if (ASMUtils.getInterface("fc0d6bdd36a7f879d627dc45cc4a4e8d", 2) != null) {
                            ASMUtils.getInterface("fc0d6bdd36a7f879d627dc45cc4a4e8d", 2)
                                .accessFunc(2, arrayOf<Any?>(), this)
                        }
                    }
                }.start()
            }
        }
    }

    private fun updateCountDownText(millisUntilFinished: Long) {
        if (ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 20) != null) {
            ASMUtils.getInterface("41429245eededdee3c35e918d7577550", 20)
                .accessFunc(20, arrayOf(millisUntilFinished), this)
            return
        }
        // Whole seconds are split into hours, minutes and seconds, with hours not capped at 24.
        // Example: 3,725,400 ms gives 3725 s, then 01 h with 125 s left, then 02 min, then 05 s;
        // about 80 hours would show as 80.
        var intl = millisUntilFinished / 1000
        val nhour = intl / 3600
        intl -= nhour * 3600
        val nminute = intl / 60
        intl -= nminute * 60
        val nsecond = intl
        hour?.let { it.text = String.format("%02d", nhour) }
        minute?.let { it.text = String.format("%02d", nminute) }
        second?.let { it.text = String.format("%02d", nsecond) }

        // A new gradient drawable is built for each digit on every tick.
        hour?.let { it.background = HotelDrawableUtils.build_solid_FF7F5C_to_FB4F21_r2() }
        minute?.let { it.background = HotelDrawableUtils.build_solid_FF7F5C_to_FB4F21_r2() }
        second?.let { it.background = HotelDrawableUtils.build_solid_FF7F5C_to_FB4F21_r2() }
    }

    /**
     * Not routed through ASMUtils. It restarts from the stored expiry and measures the remaining
     * time from the current clock, so time spent detached is counted.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countDownTimer == null) {
            countDownExpiry?.let { startCountDown(it) }
        }
    }

    /**
     * The timer is stopped while off-window, but countDownExpiry is kept so onAttachedToWindow can
     * start it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
