/*
 * Shows a floating member-rights card: it inflates a fixed layout, fills it from a
 * MemberRightsPopupPresenter, and shrinks it away with an animation. The constructor inflates the
 * layout and creates contentLayout, a vertical column inside the background layout.
 * refreshLayout(presenter) then sizes the background to the presenter's bitmap and appends the
 * greeting, title, subtitle and detail strip in that order. The clickSource flag picks one of two
 * text modes in several methods. To close the card, call updateTransitionPosition before
 * startTransitionImageAnimation so that the animation has its target position and scale. Each
 * method first asks ASMUtils for a handler under its own index; when one is returned, the call
 * goes to that handler and the method's own body does not run.
 */
package ctrip.android.hotel.view.UI.inquire.popupwindows.view

import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.UI.inquire.popupwindows.presenter.MemberRightsPopupPresenter
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.login.CtripLoginManager
import ctrip.foundation.util.DeviceUtil

import org.json.JSONArray
import org.json.JSONObject

/**
 * Tapping the root view dismisses the card through the FloatViewActions passed in here. The
 * context must not be null, because the FrameLayout superclass is built with context!!.
 */
class HotelInquireMemberRightsFloatView(private val context: Context?, private var clickSource: Boolean?, private val inquireMemberRightsFloatView: FloatViewActions) : FrameLayout(context!!) {
    private var memberRightsBgLayout: RelativeLayout? = null
    private var contentLayout: LinearLayout? = null
    /**
     * Target x and y, in pixels, that the view moves to during the exit animation. They stay 0
     * until updateTransitionPosition sets them.
     */
    private var transitionX: Int = 0
    private var transitionY: Int = 0
    /**
     * Target scale factors for the exit animation. With the default 0, the card would shrink to
     * nothing.
     */
    private var scaleWidth: Float = 0.toFloat()
    private var scaleHeight: Float = 0.toFloat()
    /**
     * Animation length in milliseconds, converted to Long when the animation is built.
     */
    private val animDuration = 200
    private val interpolator: TimeInterpolator
    private val imageOptions: DisplayImageOptions

    /**
     * Colour of the font tags wrapped around parameter values, so that the values stand out
     * against the white text.
     */
    private val highlightColor = "#f2d495"
    private val contentColor = "#ffffff"
    private val titleColor = "#ffffff"
    private var mainTextSize = 20f
    private val subTextSize = 14f
    private val greetingTextSize = 14f

    init {
        interpolator = AccelerateDecelerateInterpolator()
        imageOptions = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()
        loadLayout()
        initLayout()
        // These two assignments run after the layout is built, so they override the declared
        // values. refreshLayout therefore uses a main title size of 17 dip. It also sees
        // clickSource as false unless setMClickSource changes it afterwards, even when the
        // constructor was given true.
        mainTextSize = 17f
        clickSource = false
    }

    fun loadLayout() {
        // When ASMUtils returns an interface for this index, the call is handed to it and the
        // inflation below is skipped. Every method in this class follows the same pattern.
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 1) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 1).accessFunc(1, arrayOf<Any>(), this)
            return
        }
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.hotel_inquire_member_right_float_info_layout, this, true)
    }

    fun initLayout() {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 2) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 2).accessFunc(2, arrayOf<Any>(), this)
            return
        }
        (findViewById<View>(R.id.member_right_root_view) as? ViewGroup)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (ASMUtils.getInterface("e97a7057ab69e5880734ca1d67691e39", 1) != null) {
                    ASMUtils.getInterface("e97a7057ab69e5880734ca1d67691e39", 1).accessFunc(1, arrayOf<Any?>(view), this)
                    return
                }
                // Any tap that reaches the root view closes the card through the callback
                // interface.
                getInquireMemberRightsFloatView().onDismiss()
            }
        })
        // 背景view
        memberRightsBgLayout = findViewById<View>(R.id.member_right_ll_bg) as? RelativeLayout
        // 内容中间 头像 文案 布局
        contentLayout = LinearLayout(context)
        // The children of this column are stacked top to bottom in the order refreshLayout adds
        // them, and each one is centred horizontally.
        contentLayout!!.gravity = Gravity.CENTER_HORIZONTAL
        contentLayout!!.orientation = LinearLayout.VERTICAL
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // This places the column 26 dp below the top of the background and centres it
        // horizontally. If member_right_ll_bg is missing or is not a RelativeLayout, the column is
        // never attached.
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(26f)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        memberRightsBgLayout?.addView(contentLayout, layoutParams)
    }

    val mContext: Context?
        get() {
            if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 12) != null) {
                return ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 12).accessFunc(12, arrayOf<Any>(), this) as Context?

            }
            return context
        }

    fun getMClickSource(): Boolean? {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 13) != null) {
            return ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 13).accessFunc(13, arrayOf<Any>(), this) as Boolean?

        }
        return clickSource
    }

    fun setMClickSource(clickSource_new: Boolean?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 14) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 14).accessFunc(14, arrayOf<Any?>(clickSource_new), this)
            return
        }
        this.clickSource = clickSource_new
    }

    fun getInquireMemberRightsFloatView(): FloatViewActions {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 15) != null) {
            return ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 15).accessFunc(15, arrayOf<Any>(), this) as FloatViewActions

        }
        // This returns the FloatViewActions given to the constructor, the same object the
        // root-view click uses to dismiss the card.
        return inquireMemberRightsFloatView
    }

    /**
     * 布局原点更新
     */
    fun updateTransitionPosition(transitionX: Int, transitionY: Int, scaleWidth: Float, scaleHeight: Float) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 3) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 3).accessFunc(3, arrayOf<Any>(transitionX, transitionY, scaleWidth, scaleHeight), this)
            return
        }
        // These values are only stored here. They take effect when startTransitionImageAnimation
        // is called next.
        this.transitionX = transitionX
        this.transitionY = transitionY
        this.scaleWidth = scaleWidth
        this.scaleHeight = scaleHeight

    }

    fun startTransitionImageAnimation() {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 4) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 4).accessFunc(4, arrayOf<Any>(), this)
            return
        }
        // Setting the pivot to the top-left corner makes scaling shrink the view towards that
        // corner rather than its centre, so the corner ends up at (transitionX, transitionY).
        pivotX = 0f
        pivotY = 0f
        // Over 200 ms the view fades to alpha 0 while it scales and moves to the stored target.
        animate()?.setInterpolator(interpolator)
                ?.setDuration(animDuration.toLong())?.alpha(0f)?.scaleX(scaleWidth)?.scaleY(scaleHeight)?.x(transitionX.toFloat())?.y(transitionY.toFloat())?.withStartAction(object : Runnable {
                    override fun run() {
                        if (ASMUtils.getInterface("8a32664d8cdd035d5d1c112997b78ee7", 1) != null) {
                            ASMUtils.getInterface("8a32664d8cdd035d5d1c112997b78ee7", 1).accessFunc(1, arrayOf<Any>(), this)
                            return
                        }
                        // The view is made visible when the animation starts, so that it plays
                        // even if the view was hidden before.
                        visibility = View.VISIBLE
                    }
                })?.withEndAction(object : Runnable {
                    override fun run() {
                        if (ASMUtils.getInterface("0a9ae4821fa37d34868d77a14c02019a", 1) != null) {
                            ASMUtils.getInterface("0a9ae4821fa37d34868d77a14c02019a", 1).accessFunc(1, arrayOf<Any>(), this)
                            return
                        }
                        // Once the animation ends, the view is removed from layout by setting it
                        // to GONE. It stays that way until someone sets it visible again.
                        visibility = View.GONE
                    }
                })?.start()

    }

    /**
     * 布局更新
     */
    fun refreshLayout(presenter: MemberRightsPopupPresenter?) {
        // Each step appends views and removes none, so calling this method twice shows every item
        // twice.
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 5) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 5).accessFunc(5, arrayOf<Any?>(presenter), this)
            return
        }
        // 背景
        updateBackgroundSize(presenter)
        // 用户信息
        addUserInfoView(presenter)
        // 主title
        addMainTitleView(presenter)
        // 副title
        if (clickSource == false) {
            // The subtitle is added only when clickSource is false. In the other mode the greeting
            // line already carries the title values.
            addSubTitleView(presenter)
        }
        // 详情权益
        addUserRightDetailActionView(presenter)

    }

    /**
     * 权益详情按钮
     */
    fun addUserRightDetailActionView(presenter: MemberRightsPopupPresenter?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 6) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 6).accessFunc(6, arrayOf<Any?>(presenter), this)
            return
        }
        // This is an empty, invisible view that acts as a tap target. It is added straight to the
        // background layout, not to the centred column.
        val actionView = View(context)
        // The strip is full width and 16 dp tall, and it sits 16 dp above the background's bottom
        // edge.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DeviceUtil.getPixelFromDip(16f))
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(16f)
        memberRightsBgLayout?.addView(actionView, layoutParams)
        actionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (ASMUtils.getInterface("c61d7b2b589a8af134211d5e1d7387dd", 1) != null) {
                    ASMUtils.getInterface("c61d7b2b589a8af134211d5e1d7387dd", 1).accessFunc(1, arrayOf<Any?>(view), this)
                    return
                }
                // The page URL is read when the tap happens, not when the view is built, so it
                // uses whatever popupInfo holds at that moment.
                HotelUtils.goHotelH5Page(mContext, presenter?.popupInfo?.jumpUrl)
            }
        })
    }

    /**
     * 用户信息：图标 + 问候语或会员等级
     */
    private fun addUserInfoView(presenter: MemberRightsPopupPresenter?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 7) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 7).accessFunc(7, arrayOf<Any?>(presenter), this)
            return
        }
        val llayout = LinearLayout(context)
        llayout.gravity = Gravity.CENTER_HORIZONTAL
        llayout.orientation = LinearLayout.HORIZONTAL
        val iconUrl = presenter?.popupInfo?.iconUrl
        val iconView = ImageView(context)
        // The icon has a fixed size of 16 by 19 dp. The image loader fills it from iconUrl and
        // caches the image in memory and on disk.
        val iparams = LinearLayout.LayoutParams(DeviceUtil.getPixelFromDip(16f), DeviceUtil.getPixelFromDip(19f))
        llayout.addView(iconView, iparams)
        CtripImageLoader.getInstance().displayImage(iconUrl, iconView, this.imageOptions)

        // When clickSource is false, the row shows the icon and a greeting. Otherwise it shows the
        // icon and "您是" followed by the highlighted values taken from the main title.
        if (clickSource == false) {
            val tv = TextView(context)
            tv.setTextColor(Color.parseColor(titleColor))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, greetingTextSize)
            val userModel = CtripLoginManager.getUserModel()
            var userName: String? = userModel?.userName
            // A missing or empty user name becomes a generic member greeting. Otherwise the
            // logged-in user's name is used as is.
            userName = if (userName.isNullOrEmpty()) {
                "尊敬的会员"
            } else if (userModel != null) {
                userModel.userName
            } else {
                null
            }
            tv.text = "Hi，$userName"
            val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tvParams.leftMargin = DeviceUtil.getPixelFromDip(10f)
            llayout.addView(tv, tvParams)
        } else {
            // This branch reads mainTitle as JSON, the same data that addMainTitleView reads
            // later.
            var json: JSONObject? = null
            try {
                json = JSONObject(presenter?.popupInfo?.mainTitle)
            } catch (e: Exception) {
                // If parsing fails, the method returns before llayout is added, so the icon is not
                // shown either.
                return
            }

            val array = json!!.opt("formatParameterList") as? JSONArray
            val arrLength = array?.length() ?: 0
            val buffer = StringBuffer()
            val mainTitleBuild = StringBuffer()
            for (i in 0 until arrLength) {
                val formatPar = array!!.get(i) as? JSONObject
                val value = formatPar?.opt("value") as? String
                // Only the values are used, and they are joined with no separator. For example,
                // values "金牌" and "会员" produce "您是" followed by the two highlighted words. A
                // missing value prints as the text null.
                buffer.append("<font color=" + highlightColor + ">" + value + "</font>")
            }
            mainTitleBuild.append("您是").append(buffer)
            val tv = TextView(context)
            tv.setTextColor(Color.parseColor(contentColor))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            tv.text = Html.fromHtml(mainTitleBuild.toString())
            val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            tvParams.leftMargin = DeviceUtil.getPixelFromDip(10f)
            llayout.addView(tv, tvParams)
        }
        // The whole row goes into contentLayout as its first child, so it appears above the
        // titles.
        val lllayout = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lllayout.gravity = Gravity.CENTER
        contentLayout?.addView(llayout, lllayout)
    }

    /**
     * 根据图片获取背景
     */
    private fun updateBackgroundSize(presenter: MemberRightsPopupPresenter?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 8) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 8).accessFunc(8, arrayOf<Any?>(presenter), this)
            return
        }
        // The background keeps the bitmap's aspect ratio. If there is no bitmap or its width is 0,
        // the method returns and the layout keeps its original size and background.
        val bitmap = presenter?.bitmap
        val maxBgWidth = bitmap?.width ?: 0
        val maxBgHeight = bitmap?.height ?: 0
        if (maxBgWidth <= 0) return
        // The width is the screen width minus 35 dp on each side. For example, on a 1080 px screen
        // at density 3 this gives 1080 - 2*105 = 870 px.
        val newWidth = DeviceUtil.getScreenWidth() - DeviceUtil.getPixelFromDip(35f) * 2
        // The height follows with integer arithmetic. For a 600 by 400 bitmap, 870*400/600 gives
        // 580 px.
        val newHeight = newWidth * maxBgHeight / maxBgWidth
        val params = memberRightsBgLayout?.layoutParams
        if (params != null) {
            params.width = newWidth
        }
        if (params != null) {
            params.height = newHeight
        }
        // The bitmap is stretched to fill the resized background layout.
        memberRightsBgLayout?.setBackgroundDrawable(BitmapDrawable(presenter?.bitmap))
    }

    /**
     * 主标题
     */
    private fun addMainTitleView(presenter: MemberRightsPopupPresenter?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 9) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 9).accessFunc(9, arrayOf<Any?>(presenter), this)
            return
        }
        val mainTitle = presenter?.popupInfo?.mainTitle
        // If there is no main title, no view is added. The 15 dp top margin and 6 dp bottom margin
        // space it between the user row and the subtitle.
        if (mainTitle != null) {
            addFormattedTextView(mainTitle, mainTextSize, DeviceUtil.getPixelFromDip(15f), DeviceUtil.getPixelFromDip(6f))
        }
    }

    private fun addSubTitleView(presenter: MemberRightsPopupPresenter?) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 10) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 10).accessFunc(10, arrayOf<Any?>(presenter), this)
            return
        }
        val subTitle = presenter?.popupInfo?.subTitle
        if (subTitle != null) {
            // The subtitle is added with no extra margins, so it sits directly below the main
            // title.
            addFormattedTextView(subTitle, subTextSize, 0, 0)
        }
    }

    private fun addFormattedTextView(format: String, fontSize: Float, topMargin: Int, bottomMargin: Int) {
        if (ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 11) != null) {
            ASMUtils.getInterface("60bf6a622d1fac3210032b13c5ac0066", 11).accessFunc(11, arrayOf<Any>(format, fontSize, topMargin, bottomMargin), this)
            return
        }
        val tv = TextView(context)
        // When clickSource is false, the text is built from JSON sent by the server. Otherwise the
        // fixed local text below is used and the format argument is ignored.
        if (clickSource == false) {
            // 标题为 format + formatParameterList 格式的JSON，拼成文本
            var json: JSONObject? = null
            try {
                json = JSONObject(format)
            } catch (e: Exception) {
                // If the text is not valid JSON, the method returns and no TextView is added for
                // this title.
                return
            }

            // Each {key} placeholder in format is replaced with its highlighted value. For
            // example, "省{a}元" with key a and value 50 becomes 省<font color=#f2d495>50</font>元.
            var contents: String? = json!!.opt("format") as? String
            val array = json.opt("formatParameterList") as? JSONArray
            val arrLength = array?.length() ?: 0
            val buffer = StringBuffer()
            for (i in 0 until arrLength) {
                val formatPar = array!!.get(i) as? JSONObject
                val key = formatPar?.opt("key") as? String
                val value = formatPar?.opt("value") as? String
                // The buffer is cleared on each pass so that it holds only the current parameter's
                // markup.
                buffer.setLength(0)
                buffer.append("<font color=" + highlightColor + ">" + value + "</font>")
                // A key that does not appear in format leaves the text unchanged. If a key appears
                // more than once, every occurrence is replaced.
                contents = contents?.replace("{" + key + "}", buffer.toString(), false)
            }
            tv.setTextColor(Color.parseColor(contentColor))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            // Html.fromHtml turns the font tags into coloured spans, and the rest of the text
            // stays white.
            tv.text = Html.fromHtml(contents)
        } else {
            // 本地拼接文案
            val buffer = StringBuffer()
            // The saving shown here is a fixed string in the code, not data from the presenter.
            buffer.append("预计一年为您节省").append("<font color=" + highlightColor + ">" + "380" + "</font>").append("元")
            tv.setTextColor(Color.parseColor(contentColor))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            tv.text = Html.fromHtml(buffer.toString())
        }
        val tvParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        tvParams.bottomMargin = bottomMargin
        tvParams.topMargin = topMargin
        tvParams.gravity = Gravity.CENTER
        // Each TextView is appended to the end of the centred column, after whatever earlier steps
        // added.
        contentLayout?.addView(tv, tvParams)
    }

}
