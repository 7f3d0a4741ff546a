/*
 * Resizes a ViewGroup once it lays out taller than heightThreshold: this global-layout listener
 * sets its layout height to targetHeight and requests layout, and the shared isApplied flag blocks
 * any repeat.
 */
package ctrip.android.hotel.view.common.view

import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.miderel.patchdispatcher.ASMUtils

import kotlin.jvm.internal.Ref

class HotelDetailMemberShipRightsDialogFragmentOnViewCreated3(
    private val viewGroup: ViewGroup,
    private val heightThreshold: Int,
    private val isApplied: Ref.BooleanRef,
    private val targetHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (ASMUtils.getInterface("f4b959a2ede23023dee24aa64d9282bd", 1) != null) {
            ASMUtils.getInterface("f4b959a2ede23023dee24aa64d9282bd", 1).accessFunc(1, arrayOf<Any>(), this)
            return
        }
        val height = viewGroup.height
        if (height > heightThreshold && !isApplied.element) {
            viewGroup.layoutParams.height = targetHeight
            // Set before requestLayout, so the layout pass that call starts finds the flag already
            // true.
            isApplied.element = true
            viewGroup.requestLayout()
        }
    }
}
