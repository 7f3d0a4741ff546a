/*
 * WebChromeClient for the pop-layer WebView. It hides the view when a page title looks like an
 * error page, injects the JS bridge on every received title, and routes non-empty JS prompts to
 * the hybrid manager as native instructions. The manager is optional and is set with
 * setHybirdImpl.
 */
package ctrip.android.hotel.framework.poplayer

import android.text.TextUtils
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class CTHWebViewChromeClient : WebChromeClient() {
    private var mHybirdImpl: CTHHybirdManager? = null;

    fun setHybirdImpl(manager: CTHHybirdManager?) {
        mHybirdImpl = manager;
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    /**
     * The config texts match ignoring case, while the literal list is case-sensitive. The bridge
     * is injected even when the view has just been hidden.
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        if (!TextUtils.isEmpty(title)) {
            if (title!!.contains(CTHPopLayerConfig.PAGE_ERROR_TEXT, true)) {
                view?.setVisibility(View.GONE)
            }
            if (title!!.contains("404")
                    || title!!.contains("500")
                    || title!!.contains("Error")
                    || title!!.contains("找不到网页")
                    || title!!.contains("网页无法打开"))
                view?.setVisibility(View.GONE)
            if (title!!.contains(CTHPopLayerConfig.PAGE_ERROR_TEXT_404, true))
                view?.setVisibility(View.GONE)
        }

        mHybirdImpl?.injectJsBridge(view, CTHPopLayerConfig.POP_JSB)

        super.onReceivedTitle(view, title)
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String, defaultValue: String?, result: JsPromptResult): Boolean {
        // Backslashes are removed only for this check, so a message made only of backslashes goes
        // to the default handler, while the original message is the one passed on.
        if (!TextUtils.isEmpty(message.replace(Regex("\\\\"), ""))) {
            // With no manager set, the prompt is still confirmed and consumed.
            mHybirdImpl.let {
                // Non-empty prompts go to the native service, then are confirmed and consumed, so
                // no prompt dialog appears.
                it?.invokeNativeService(message)
                result.confirm()
            }
            return true
        }
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }
}
