/*
 * Runnable that makes each tab of a TabLayout as wide as its text. It walks the tab strip and
 * reads each tab's text view by reflection, then clears the tab padding, sets the text size to 14
 * and gives the tab that width with the margin on both sides. When ASMUtils yields an interface
 * for index 1, run forwards to it instead.
 */
package ctrip.android.hotel.view.UI.list.similarhotel

import android.support.design.widget.TabLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil

class TabWidthAdjuster(private val tabLayout: TabLayout?, private val margin: Int) : Runnable {
    override fun run() {
        if (ASMUtils.getInterface("91ee30a80ff53a2293e491fb5dfb4c03", 1) != null) {
            ASMUtils.getInterface("91ee30a80ff53a2293e491fb5dfb4c03", 1).accessFunc(1, arrayOf<Any>(), this)
            return
        }
        try {
            // tabLayout must be non-null and have a LinearLayout as its first child; otherwise
            // this cast throws, and the catches below do not cover that.
            val layout = tabLayout?.getChildAt(0) as LinearLayout
            val tabCount = layout.childCount
            for (i in 0 until tabCount) {
                val tabView = layout.getChildAt(i)

                // 通过反射拿到TabView中mTextView.
                val mTextViewField = tabView.javaClass.getDeclaredField("c")
                mTextViewField.isAccessible = true

                val mTextView = mTextViewField[tabView] as TextView

                tabView.setPadding(0, 0, 0, 0)

                // Width is 0 before the text view's first layout, so the measured width is used in
                // that case.
                var width = mTextView.width
                if (width == 0) {
                    width = mTextView.measuredWidth
                }
                mTextView.textSize = 14f
                val params = tabView.layoutParams as LinearLayout.LayoutParams
                // For example, text 120 px wide with margin 16 gives a 120 px tab that takes up
                // 152 px of the strip.
                params.width = width
                params.leftMargin = margin
                params.rightMargin = margin
                tabView.layoutParams = params

                tabView.requestLayout()

            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            LogUtil.f("zwm", "-->tabView:NoSuchFieldException")
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            LogUtil.f("zwm", "-->tabView:IllegalAccessException")
        }
    }

}
