package ctrip.android.hotel.framework.view.pressdown

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class HotelPressDownLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Dims the view to half opacity while pressed and restores full opacity on release, then
     * passes the state on.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        setAlpha(if (pressed) 0.5f else 1.0f)
        super.dispatchSetPressed(pressed)
    }
}
