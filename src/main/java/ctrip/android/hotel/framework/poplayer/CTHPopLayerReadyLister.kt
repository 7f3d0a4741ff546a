/*
 * Callback told when a pop-layer WebView reaches a ready status.
 */
package ctrip.android.hotel.framework.poplayer

import android.webkit.WebView

interface CTHPopLayerReadyLister {

    fun onPopLayerReadyLister(webView: WebView?, readyStatus: Int);
}
