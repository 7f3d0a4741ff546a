/*
 * Callback for a scroll offset and a triggered text tip.
 */
package ctrip.android.hotel.view.UI.video.record.view

interface VideoTipsCallback {
    fun onScrollOffset(h:Float)

    fun onTipTriggered(text:String)
}
