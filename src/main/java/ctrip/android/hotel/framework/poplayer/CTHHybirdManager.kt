/*
 * Contract for injecting a named JS bridge into a WebView and handling native instructions sent
 * from H5.
 */
package ctrip.android.hotel.framework.poplayer

import android.webkit.WebView

/**
 * H5和原生交互
 */
interface CTHHybirdManager {

    fun injectJsBridge(webView: WebView?, jsName: String?);

    fun invokeNativeService(instruction: String?);

}
