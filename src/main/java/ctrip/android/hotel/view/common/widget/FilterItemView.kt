/*
 * Builds one filter tile for a hotel list: a text view with a filter drawable background and a
 * color-state-list text color, plus a small dot whose visibility callers set. An arrow beside the
 * text is picked from the stored direction, with separate images for the normal and pressed
 * states, and is swapped whenever the pressed state is dispatched. Every method except inflate
 * first asks ASMUtils for a handler under a fixed key and its own index; when one is returned, the
 * call is forwarded to it and the local body is skipped.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.miderel.patchdispatcher.ASMUtils

import ctrip.base.logical.component.widget.CtripTextView
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.drawable.HotelFilterDrawable
import ctrip.business.util.DeviceInfoUtil

/**
 * 酒店Detail列表页的单瓦片筛选View
 */
class FilterItemView : FrameLayout {

    /**
     * These lateinit views are assigned only in inflate, which every constructor calls, so they
     * are ready before any other method runs.
     */
    private lateinit var rootView: FrameLayout
    private lateinit var roomTextView: CtripTextView
    private lateinit var roomPointView: View
    /**
     * Stays null until setArrowDirection is called; null, LEFT and RIGHT all mean no arrow is
     * drawn.
     */
    private var arrowDirection: Int? = null

    constructor(context: Context) : super(context) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate()
    }

    private fun inflate() {
        // Inflating with this view as the parent attaches the layout, and the returned root is
        // searched for the text and dot views.
        rootView = View.inflate(context, R.layout.hotel_view_filter_item, this) as FrameLayout
        roomTextView = rootView.findViewById<View>(R.id.hotel_detail_filter_room_tv) as CtripTextView
        // The text color comes from a state list, so the text follows the pressed state that
        // dispatchSetPressed sets on the text view.
        roomTextView.background = HotelFilterDrawable(resources)
        var colorStateList = resources.getColorStateList(R.color.hotel_room_filter_item_color)
        roomTextView.setTextColor(colorStateList)
        roomPointView = rootView.findViewById(R.id.hotel_detail_filter_room_point)
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        // Hotfix patch dispatch
        if (ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 1) != null) {
            // The handler gets the pressed flag as a byte, 1 for true and 0 for false.
            ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 1)
                .accessFunc(1, arrayOf<Any?>((if (pressed) 1 else 0).toByte()), this)
            return
        }
        super.dispatchSetPressed(pressed)
        if (pressed) {
            // With no arrow direction set, or with LEFT or RIGHT, the method returns here, so the
            // text view's pressed state is not set to true either.
            val drawableId = getPressedArrowDrawable(arrowDirection) ?: return
            // The arrow is drawn at 12 dp square, converted to pixels for the current device.
            roomTextView.setCompoundDrawable(resources.getDrawable(drawableId), 2, DeviceInfoUtil.getPixelFromDip(12f), DeviceInfoUtil.getPixelFromDip(12f))
            roomTextView.isPressed = true
        } else {
            val drawableId = getNormalArrowDrawable(arrowDirection)
            // With no normal arrow to show, the text view keeps its earlier image and pressed
            // state on release.
            if (drawableId != null) {
                roomTextView.setCompoundDrawable(resources.getDrawable(drawableId), 2, DeviceInfoUtil.getPixelFromDip(12f), DeviceInfoUtil.getPixelFromDip(12f))
                roomTextView.isPressed = false
            }
        }
    }

    /**
     * 控制提示点的可见性
     *
     * @param visilble 是否可见的View状态
     */
    fun showIndicator(visilble: Int) {
        if (ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 2) != null) {
            ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 2)
                .accessFunc(2, arrayOf<Any?>(visilble), this)
            return
        }
        // The argument is a View visibility constant, such as View.VISIBLE or View.GONE, passed
        // straight through to the dot.
        roomPointView.visibility = visilble
    }

    /**
     * 设置该View中心矩形区域文本右边的指示箭头的方向,包括正常状态和选中状态
     *
     * @param direction 方向
     * @see FilterItemView.DIRECTION_DOWN
     * @see FilterItemView.DIRECTION_UP
     * @see FilterItemView.DIRECTION_LEFT
     * @see FilterItemView.DIRECTION_RIGHT
     */
    fun setArrowDirection(direction: Int?) {
        if (ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 3) != null) {
            ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 3)
                .accessFunc(3, arrayOf<Any?>(direction), this)
            return
        }
        // The direction must be stored before the lookup below, because both arrow lookups read
        // this field.
        arrowDirection = direction
        var drawableId = getNormalArrowDrawable(arrowDirection)
        if (drawableId != null) {
            roomTextView.setCompoundDrawable(resources.getDrawable(drawableId), 2, DeviceInfoUtil.getPixelFromDip(12f), DeviceInfoUtil.getPixelFromDip(12f))
        } else {
            // A null drawable with zero size clears any arrow left by an earlier direction.
            roomTextView.setCompoundDrawable(null, 2, 0, 0)
        }
    }

    /**
     * 动态获取该View中心矩形区域文本右边的箭头，正常状态下
     *
     * @return int value, 表示drawable resource.
     */
    private fun getNormalArrowDrawable(integer: Int?): Int? {
        if (ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 4) != null) {
            return ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 4)
                .accessFunc(4, arrayOf<Any?>(integer), this) as Int?
        }
        // The choice follows the arrowDirection field: UP maps to the up arrow, DOWN to the down
        // arrow, and any other value to null.
        return when (arrowDirection) {
            DIRECTION_UP -> {
                // 向上箭头
                R.drawable.hotel_black_arrow_up_normal_black
            }

            DIRECTION_DOWN -> {
                // 向下箭头
                R.drawable.hotel_black_arrow_down_normal_black
            }

            else -> {
                // 默认情况下，不管
                null
            }
        }
    }

    /**
     * 动态获取该View中心矩形区域文本右边的箭头，按下状态下
     *
     * @return int value, 表示drawable resource.
     */
    private fun getPressedArrowDrawable(integer: Int?): Int? {
        if (ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 5) != null) {
            return ASMUtils.getInterface("2875510a5ceda76b2a44d73de7819702", 5)
                .accessFunc(5, arrayOf<Any?>(integer), this) as Int?
        }
        // This mapping mirrors the normal-state one but returns the pressed-state images for UP
        // and DOWN.
        return when (arrowDirection) {
            DIRECTION_UP -> {
                // 向上箭头
                R.drawable.hotel_black_arrow_up_pressed_white
            }

            DIRECTION_DOWN -> {
                // 向下箭头
                R.drawable.hotel_black_arrow_down_pressed_white
            }

            else -> {
                // 默认情况下，不管
                null
            }
        }
    }

    /**
     * LEFT and RIGHT exist as values, but neither arrow lookup gives them an image, so they show
     * no arrow.
     */
    companion object {
        // Indicate that the arrow direction is UP.
        const val DIRECTION_UP = 0
        // Indicate that the arrow direction is DOWN.
        const val DIRECTION_DOWN = 1
        // Indicate that the arrow direction is LEFT.
        const val DIRECTION_LEFT = 2
        // Indicate that the arrow direction is RIGHT.
        const val DIRECTION_RIGHT = 3
    }
}
