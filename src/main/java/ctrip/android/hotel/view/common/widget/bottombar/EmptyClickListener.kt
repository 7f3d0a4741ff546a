/*
 * Shared no-op click listener for places that need a handler that does nothing.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.view.View

/**
 * @Description: 空点击监听器辅助类
 */
internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View) {

    }
}
