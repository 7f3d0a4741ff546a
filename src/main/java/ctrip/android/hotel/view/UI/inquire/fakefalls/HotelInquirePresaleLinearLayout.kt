/*
 * Returns true from onInterceptTouchEvent, so the layout takes every gesture itself and its
 * children get no touch input. The only exception is when an ASMUtils handler exists at index 1,
 * which then decides the result.
 */
package ctrip.android.hotel.view.UI.inquire.fakefalls

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.miderel.patchdispatcher.ASMUtils

class HotelInquirePresaleLinearLayout : LinearLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ASMUtils.getInterface("7d53192fdfeebdc2446a7e4cebc76112", 1) != null) {
            return ASMUtils.getInterface("7d53192fdfeebdc2446a7e4cebc76112", 1)
                .accessFunc(1, arrayOf(ev), this) as Boolean
        }
        return true
    }

}
