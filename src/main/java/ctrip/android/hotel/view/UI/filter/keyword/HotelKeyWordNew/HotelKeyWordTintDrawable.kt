/*
 * A GradientDrawable whose tint and color-filter setters are all overridden to do nothing, so code
 * that applies a tint, tint list, tint mode or color filter leaves the drawable's own colors
 * unchanged.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew

import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable

class HotelKeyWordTintDrawable : GradientDrawable() {

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // intentionally ignored
    }

    override fun setTint(tintColor: Int) {
        // intentionally ignored
    }

    override fun setTintList(tint: ColorStateList?) {
        // intentionally ignored
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        // intentionally ignored
    }
}
