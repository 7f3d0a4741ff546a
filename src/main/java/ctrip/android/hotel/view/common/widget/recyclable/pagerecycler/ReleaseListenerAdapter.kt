/*
 * Adapts a no-argument Kotlin lambda to the loading layout's OnReleaseListener, so that each
 * onRelease call simply runs the given callback.
 */
package ctrip.android.hotel.view.common.widget.recyclable.pagerecycler

import ctrip.android.hotel.view.common.pulltorefresh.library.internal.HotelLoadinghorizontalLayout

/**
 * 将 Kotlin 函数适配为 OnReleaseListener
 */
internal class ReleaseListenerAdapter(private val onReleaseCallback: () -> Unit) : HotelLoadinghorizontalLayout.OnReleaseListener {
    override fun onRelease() {
        onReleaseCallback()
    }

}
