/*
 * Reacts to touches outside or inside a pop layer by notifying an optional listener.
 */
package ctrip.android.hotel.framework.poplayer

interface CTHLayerTouchListener {

    fun onTouchOuterArea(listener: CTHIPopListener?)

    fun onTouchInnerArea(listener: CTHIPopListener?)
}
