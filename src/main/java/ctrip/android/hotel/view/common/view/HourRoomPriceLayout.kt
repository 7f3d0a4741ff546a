/*
 * Builds a price row from two caller-supplied views inside an inflated FlexboxLayout. Construction
 * inflates hotel_list_hourroom_layout into this LinearLayout and then looks up the FlexboxLayout
 * with id hour_room_info_root_view. setChildView clears that flexbox and adds the right view
 * first, with a minimum width taken from its own measured width, then the left view. Every
 * accessor and method first asks ASMUtils.getInterface for this class key and its own index. When
 * a handler comes back, the work goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.foundation.util.DeviceUtil

class HourRoomPriceLayout(act: Context) : LinearLayout(act) {

    /**
     * Context used by inflateLayout. Index 8 lets a handler supply a different Context instead of
     * the stored one.
     */
    val act: Context = act
        get() {
            if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 8) != null) {
                return ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 8).accessFunc(8, arrayOf(), this) as Context
            }
            return field
        }

    /**
     * Stays null when the found view is not a FlexboxLayout, because of the as? cast; every later
     * use is a safe call, so setChildView then adds nothing.
     */
    var hourRoomInfoFlexbox: FlexboxLayout? = null
        get() {
            if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 1) != null) {
                return ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 1).accessFunc(1, arrayOf(), this) as FlexboxLayout?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 2) != null) {
                ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 2).accessFunc(2, arrayOf(value), this)
                return
            }
            field = value
        }

    /**
     * inflateLayout must run before bindRootView, because findViewById only sees children once
     * they are inflated into this view.
     */
    init {
        inflateLayout()
        bindRootView()
    }

    private fun inflateLayout() {
        if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 3) != null) {
            ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 3).accessFunc(3, arrayOf(), this)
            return
        }
        // attachToRoot is true, so the inflated hierarchy becomes a child of this LinearLayout
        // rather than being returned detached.
        LayoutInflater.from(act).inflate(R.layout.hotel_list_hourroom_layout, this, true)
    }

    private fun bindRootView() {
        if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 4) != null) {
            ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 4).accessFunc(4, arrayOf(), this)
            return
        }
        hourRoomInfoFlexbox = findViewById<View>(R.id.hour_room_info_root_view) as? FlexboxLayout
    }

    /**
     * Each call replaces any earlier children. For example, a right view that measures 120px on a
     * density-3 screen gets a minWidth of 120 + 54 = 174px.
     */
    fun setChildView(leftView: View, rightView: View, maxWidth: Int) {
        if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 5) != null) {
            ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 5).accessFunc(5, arrayOf(leftView, rightView, maxWidth), this)
            return
        }
        // Clearing first keeps repeated calls from piling up old left and right views.
        hourRoomInfoFlexbox?.removeAllViews()
        //限定右侧内容最低宽度
        val rightMinWidth = measureViewWidth(rightView) + DeviceUtil.getPixelFromDip(18f)

        //右侧视图
        var params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The right view sits at the cross-axis end and keeps at least its measured width plus
        // 18dp, so the left view cannot squeeze it narrower.
        params.alignSelf = AlignItems.FLEX_END
        params.minWidth = rightMinWidth
        params.rightMargin = DeviceUtil.getPixelFromDip(4f)
        params.bottomMargin = DeviceUtil.getPixelFromDip(4f)
        params.topMargin = DeviceUtil.getPixelFromDip(4f)
        hourRoomInfoFlexbox?.addView(rightView, params)
        //左侧视图
        params = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.alignSelf = AlignItems.FLEX_START
        hourRoomInfoFlexbox?.addView(leftView, params)

    }

    //measure子view宽度
    private fun measureViewWidth(view: View?): Int {
        if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 6) != null) {
            return ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 6).accessFunc(6, arrayOf(view), this) as Int
        }
        // AT_MOST with screen size lets the view take its natural width, capped at the screen
        // width and height.
        measureView(view, View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenWidth(), MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(DeviceUtil.getScreenHeight(), MeasureSpec.AT_MOST))
        // A null view, or one whose measure failed, yields 0 or its earlier measuredWidth, so the
        // minimum width falls back to the 18dp padding alone.
        return view?.measuredWidth ?: 0
    }

    private fun measureView(view: View?, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 7) != null) {
            ASMUtils.getInterface("695a82b8116ccca1f31a13c5bdb2bdd8", 7).accessFunc(7, arrayOf(view, widthMeasureSpec, heightMeasureSpec), this)
            return
        }
        view ?: return
        try {
            var params: ViewGroup.LayoutParams? = view.getLayoutParams()
            // Only a RelativeLayout with no layout params gets WRAP_CONTENT params attached before
            // measuring. Other views are measured as they are.
            if (view is RelativeLayout && params == null) {
                params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setLayoutParams(params)
            }
            // Any exception thrown here is caught and dropped, so measureView never throws to its
            // caller.
            view.measure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: Exception) {
        }

    }
}
