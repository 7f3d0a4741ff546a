/*
 * Show and hide contract for floating buttons; hide accepts an optional animator listener that
 * defaults to null.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.animation.AnimatorListenerAdapter

interface HotelDetailFloatingButtonAnimatorSupport {
    fun showNetHotAnimation()
    fun hideNetHotAnimation(adapter: AnimatorListenerAdapter? = null)
}
