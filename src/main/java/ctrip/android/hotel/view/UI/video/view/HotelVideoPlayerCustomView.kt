/*
 * Supplies the custom overlay views for a video player: a barrage on/off switch at the top, a
 * scrolling barrage in the center, a caption container at the bottom, and an entry icon drawable.
 * The base class's create callbacks build these views and keep them in private fields. start,
 * pause, reset and changeOretation then act on those fields through safe calls, so they do nothing
 * to a view that has not been created yet. The switch state is shared through the session
 * attribute barrageOpenStatus, so a later instance starts in the state last stored. Every method
 * and property accessor here first asks ASMUtils for a handler under its own index; when one
 * exists, the call is handed to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.video.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.common.widget.HotelBarrageSwitchView
import ctrip.android.hotel.view.common.widget.HotelSimpleBarrageView
import ctrip.base.ui.videoplayer.player.CTVideoPlayerCustomBaseView
import ctrip.foundation.util.DeviceUtil

/**
 * The two lists are passed unchanged to the barrage view. An empty caption list suppresses only
 * the switch, not the barrage view.
 */
class HotelVideoPlayerCustomView(
    mContext: Context,
    mVideoCaptionEntityList: ArrayList<String>,
    mVideoCaptionRankIndex: ArrayList<Int>
) : CTVideoPlayerCustomBaseView() {
    private val context: Context = mContext
    private val captionEntityList: ArrayList<String> = mVideoCaptionEntityList
    private val captionRankIndex: ArrayList<Int> = mVideoCaptionRankIndex
    /**
     * Holds "" until an orientation is applied, then "1" for portrait or "2" for landscape.
     * adjustBarrageLayout treats only "2" as landscape, so "" and "1" lay out the same way.
     */
    private var screenPortFlag: String = ""

    /**
     * These stay null until the matching create callback runs.
     */
    private var barrageView: HotelSimpleBarrageView? = null
    private var switchView: HotelBarrageSwitchView? = null
    private var captionView: TextView? = null
    private var bottomContainer: FrameLayout? = null

    /**
     * Public access to barrageView. Indices 1 to 8 cover the four properties, with the odd index
     * for get and the even one for set; without a handler they read or write the private field
     * directly.
     */
    var mBarrageView: HotelSimpleBarrageView?
        get() {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 1) != null) {
                return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 1)
                    .accessFunc(1, arrayOf<Any?>(), this) as HotelSimpleBarrageView?
            }
            return barrageView
        }
        set(value) {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 2) != null) {
                ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 2)
                    .accessFunc(2, arrayOf<Any?>(value), this)
                return
            }
            barrageView = value
        }

    var mSwitchView: HotelBarrageSwitchView?
        get() {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 3) != null) {
                return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 3)
                    .accessFunc(3, arrayOf<Any?>(), this) as HotelBarrageSwitchView?
            }
            return switchView
        }
        set(value) {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 4) != null) {
                ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 4)
                    .accessFunc(4, arrayOf<Any?>(value), this)
                return
            }
            switchView = value
        }

    var mCaptionView: TextView?
        get() {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 5) != null) {
                return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 5)
                    .accessFunc(5, arrayOf<Any?>(), this) as TextView?
            }
            return captionView
        }
        set(value) {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 6) != null) {
                ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 6)
                    .accessFunc(6, arrayOf<Any?>(value), this)
                return
            }
            captionView = value
        }

    var mBottomContainer: FrameLayout?
        get() {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 7) != null) {
                return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 7)
                    .accessFunc(7, arrayOf<Any?>(), this) as FrameLayout?
            }
            return bottomContainer
        }
        set(value) {
            if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 8) != null) {
                ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 8)
                    .accessFunc(8, arrayOf<Any?>(value), this)
                return
            }
            bottomContainer = value
        }

    override fun createCustomTopView(): View? {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 9) != null) {
            return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 9)
                .accessFunc(9, arrayOf<Any?>(), this) as View?
        }
        // Without captions there is no switch, so switchView stays null. start and reset then see
        // a value that is neither ON nor OFF.
        if (CollectionUtils.isListEmpty(captionEntityList)) {
            return null
        }
        switchView = HotelBarrageSwitchView(context)
        switchView?.setOnSwitchChangedListener(object :
            HotelBarrageSwitchView.OnSwitchChangedListener {
            // Uses a separate ASMUtils key, and passes the listener itself as the receiver.
            override fun onSwitchChanged(view: View, value: Int) {
                if (ASMUtils.getInterface("66f6b3064af62f41a7e4f13b25d818b4", 1) != null) {
                    ASMUtils.getInterface("66f6b3064af62f41a7e4f13b25d818b4", 1)
                        .accessFunc(1, arrayOf<Any?>(view, value), this)
                    return
                }
                // Each toggle logs a code, stores the new state in the session and shows and
                // starts the barrage, or hides and pauses it. Later views read that stored state.
                if (value == HotelBarrageSwitchView.ON) {
                    HotelActionLogUtil.logCode("c_barrage_switch_open")
                    Session.getSessionInstance().putAttribute("barrageOpenStatus", true)
                    // Reads through the mBarrageView accessor, so a handler at index 1 can supply
                    // the view.
                    mBarrageView?.show()
                    mBarrageView?.start()
                } else {
                    HotelActionLogUtil.logCode("c_barrage_switch_close")
                    Session.getSessionInstance().putAttribute("barrageOpenStatus", false)
                    mBarrageView?.hide()
                    mBarrageView?.pause()
                }
            }

        })
        var openValue = false
        val openStatus = Session.getSessionInstance().getAttribute("barrageOpenStatus")
        // The first creation in a session defaults to ON and records true, so later instances take
        // the else branch.
        if (openStatus == null) {
            switchView?.setValue(HotelBarrageSwitchView.ON)
            Session.getSessionInstance().putAttribute("barrageOpenStatus", true)
        } else {
            try {
                // If the stored value is not a Boolean, the cast fails, openValue stays false and
                // the switch starts OFF.
                openValue = openStatus as Boolean
            } catch (e: Exception) {
            }
            switchView?.setValue(if (openValue) HotelBarrageSwitchView.ON else HotelBarrageSwitchView.OFF)
        }

        // The switch is 35 x 20 dip, vertically centered, with an 8 dip right margin.
        val params = FrameLayout.LayoutParams(
            DeviceUtil.getPixelFromDip(35f),
            DeviceUtil.getPixelFromDip(20f)
        )
        params.rightMargin = DeviceUtil.getPixelFromDip(8f)
        params.gravity = Gravity.CENTER_VERTICAL
        switchView?.layoutParams = params

        return switchView
    }

    override fun createCustomCenterView(): View? {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 10) != null) {
            return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 10)
                .accessFunc(10, arrayOf<Any?>(), this) as View?
        }
        // The barrage is built even when the caption list is empty, and it receives the rank
        // indices alongside the captions.
        barrageView = HotelSimpleBarrageView(context)
        barrageView?.setData(captionEntityList, captionRankIndex, false)
        // Full width and 150 dip tall. The 50 dip top margin matches the non-landscape margin that
        // adjustBarrageLayout applies later.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            DeviceUtil.getPixelFromDip(150f)
        )
        params.topMargin = DeviceUtil.getPixelFromDip(50f)
        barrageView?.layoutParams = params
        return barrageView
    }

    override fun createCustomEntryDrawable(): Drawable {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 11) != null) {
            return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 11)
                .accessFunc(11, arrayOf<Any?>(), this) as Drawable
        }
        // Decodes the bitmap anew on each call and wraps it with the context's resources.
        val img =
            BitmapFactory.decodeResource(context.resources, R.drawable.hotel_detail_bottom_float_bed)
        return BitmapDrawable(context.resources, img)
    }

    override fun createCustomBottomContentView(): View? {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 12) != null) {
            return ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 12)
                .accessFunc(12, arrayOf<Any?>(), this) as View?
        }
        // The container and caption view get fixed resource ids so code elsewhere can look them
        // up. No caption text is set here.
        bottomContainer = FrameLayout(context)
        bottomContainer?.id = R.id.hotel_detail_video_caption_container_id
        bottomContainer?.setBackgroundResource(R.drawable.hotel_video_caption_bg)

        captionView = TextView(context)
        captionView?.id = R.id.hotel_detail_video_caption_view_id
        captionView?.setTextColor(HotelColorCompat.parseColor("#FFFFFF"))
        captionView?.gravity = Gravity.CENTER_HORIZONTAL
        bottomContainer?.addView(captionView)
        return bottomContainer
    }

    /**
     * Gets the full display size from getRealMetrics. In landscape ("2") it takes the longer side
     * as the width; otherwise it takes the shorter side. For a 1080 x 2340 display, that gives
     * 2340 in landscape and 1080 in portrait.
     */
    private fun adjustBarrageLayout() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 13) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 13)
                .accessFunc(13, arrayOf<Any?>(), this)
            return
        }
        val outMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        val screenWidth: Int
        val screenHeight = outMetrics.heightPixels
        val longLength = outMetrics.widthPixels
        screenWidth = if (screenPortFlag == "2") {
            Math.max(longLength, screenHeight)
        } else {
            Math.min(longLength, screenHeight)
        }

        if (barrageView != null) {
            // Reuses the FrameLayout params assigned in createCustomCenterView, changing only the
            // width and margins.
            val layoutParams = barrageView?.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = screenWidth
            // The top margin is 40 dip in landscape and 50 dip otherwise.
            layoutParams.setMargins(0, DeviceUtil.getPixelFromDip(if ((("2" == screenPortFlag))) 40f else 50f), 0, 0)

            barrageView?.layoutParams = layoutParams
            // The barrage gets the new width and flag, and then its on-screen items are cleared.
            barrageView?.setScreenWidth(screenWidth)
            barrageView?.setScreenPortFlag(screenPortFlag)

            barrageView?.clearBarrageOnScreen()
        }
    }

    fun start() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 14) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 14)
                .accessFunc(14, arrayOf<Any?>(), this)
            return
        }
        // Skips starting only when the switch reads OFF. When the switch was never created, the
        // comparison fails and the barrage starts.
        if (switchView?.getValue() == HotelBarrageSwitchView.OFF) {
            return
        }
        barrageView?.start()
    }

    fun pause() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 15) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 15)
                .accessFunc(15, arrayOf<Any?>(), this)
            return
        }
        // Pauses regardless of the switch state.
        barrageView?.pause();
    }

    fun reset() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 16) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 16)
                .accessFunc(16, arrayOf<Any?>(), this)
            return
        }
        // Rewinds the display index and barrage state to 0 only while the switch is ON. With the
        // switch OFF or absent, nothing is reset.
        if (switchView?.getValue() == HotelBarrageSwitchView.ON) {
            barrageView?.setCurrentDisplayIndex(0)
            barrageView?.setCurrentBarrageState(0)
        }
    }

    fun changeOretation(newConfigOrientation: Int) {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 17) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 17)
                .accessFunc(17, arrayOf<Any?>(newConfigOrientation), this)
            return
        }
        // A value of 0 selects landscape, and any other value selects portrait.
        if (newConfigOrientation == 0) {
            setLandscapeMode()
        } else {
            setPortraitMode()
        }
    }

    private fun setPortraitMode() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 18) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 18)
                .accessFunc(18, arrayOf<Any?>(), this)
            return
        }
        // Sets the flag before laying out, since adjustBarrageLayout reads it to choose width and
        // margin.
        screenPortFlag = "1";
        adjustBarrageLayout();
    }

    private fun setLandscapeMode() {
        if (ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 19) != null) {
            ASMUtils.getInterface("fdd309284313259d30f85a4df96998cc", 19)
                .accessFunc(19, arrayOf<Any?>(), this)
            return
        }
        screenPortFlag = "2"
        adjustBarrageLayout()
    }
}
