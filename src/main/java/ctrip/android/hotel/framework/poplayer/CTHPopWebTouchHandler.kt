/*
 * Default touch handler: outer touches report POP_OPEN and inner touches report TOUCHI_WEB_VIEW to
 * the listener, and each is also logged; the class is open so callers can override it.
 */
package ctrip.android.hotel.framework.poplayer

import ctrip.android.hotel.framework.utils.HotelLogUtil

open class CTHPopWebTouchHandler : CTHLayerTouchListener {
    override fun onTouchOuterArea(listener: CTHIPopListener?) {
        listener?.onPopTouch(CTHPopLayerConfig.POP_OPEN)
        HotelLogUtil.e(CTHPopLayerConfig.TAG, "触摸外部区域")
    }

    override fun onTouchInnerArea(listener: CTHIPopListener?) {
        listener?.onPopTouch(CTHPopLayerConfig.TOUCHI_WEB_VIEW)
        HotelLogUtil.e(CTHPopLayerConfig.TAG, "触摸内部区域")
    }
}
