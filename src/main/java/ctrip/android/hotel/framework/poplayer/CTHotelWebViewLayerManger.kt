/*
 * Owns one pop-layer WebView and drives it through the CTHLayerLifecycleListener steps.
 * onCreateLayerViewConfig applies CTHPopWebConfig with the load URL and exposes a
 * CtripHotelPoplayer JS object built with this manager. onInitLayerView then hands the touch
 * listener to the view, so it must run after the config step for the default handler to reach it.
 * showLayer attaches the view full screen to the Activity window once and afterwards only toggles
 * visibility; onHideLayer hides it; onRecycleLayerView destroys it and drops the reference, after
 * which every view step does nothing.
 */
package ctrip.android.hotel.framework.poplayer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import ctrip.android.view.h5.view.H5WebView

class CTHotelWebViewLayerManger(context: Context?, popWebView: CTHotelPopLayerWebView?, loadUrl: String, params: Map<String, String>, layerTouchListener: CTHLayerTouchListener?) : CTHLayerLifecycleListener {
    private var mPopWebView: CTHotelPopLayerWebView? = null
    private var mLayerTouchListener: CTHLayerTouchListener? = null

    private var mContext: Context? = null
    private var mLoadUrl: String = ""
    private var mParams: Map<String, String> = HashMap<String, String>()
    /**
     * Set once by cancelVibrator and never reset here, so hasCancelVibrator stays true for the
     * rest of this manager's life.
     */
    private var mCancelVibrator: Boolean = false
    private var mIsWebViewAttached = false // webview 是否被add到view树
    /**
     * Reported by isShowing; it becomes true only when showLayer makes the view visible or
     * attaches it.
     */
    private var mIsShow: Boolean = false;
    private var mIsReady: Boolean = false;
    private var mOnPopLayerReadyLister: CTHPopLayerReadyLister? = null
    private var mHybirdImp: CTHHybirdManager? = null

    init {
        mContext = context
        mPopWebView = popWebView
        mLoadUrl = loadUrl
        mLayerTouchListener = layerTouchListener
        mParams = params;
        mIsReady = false;
    }

    @SuppressLint("JavascriptInterface")
    override fun onCreateLayerViewConfig() {
        // With no web view, nothing is configured, not even the default touch handler.
        if (null != mPopWebView) {
            mIsWebViewAttached = false;
            if (null == mLayerTouchListener) {
                mLayerTouchListener = CTHPopWebTouchHandler();
            }
            var popWebConfig: CTHPopWebConfig = CTHPopWebConfig()
            if (null != mHybirdImp) {
                popWebConfig.setHybirdManager(mHybirdImp!!)
            }

            popWebConfig.setPopLayerWebConfig(mPopWebView!!, mLoadUrl);
            val h5JsInterface =
                CTHotelPopLayerH5BusinessJob(this)
            mPopWebView!!.addJavascriptInterface(h5JsInterface, "CtripHotelPoplayer");
        }
    }

    fun setOnPopLayerReadyLister(popLayerReadyLister: CTHPopLayerReadyLister?) {
        mOnPopLayerReadyLister = popLayerReadyLister;
    }

    fun getCTHPopLayerReadyLister(): CTHPopLayerReadyLister? = mOnPopLayerReadyLister;

    override fun onInitLayerView() {
        if (null != mPopWebView) {
            mPopWebView!!.setLayerTouchListener(mLayerTouchListener);
        }
    }

    /**
     * Second and later calls only make the attached view visible. The first call attaches it with
     * MATCH_PARENT to the Activity's content, so a non-Activity or null context, or a null view,
     * leaves nothing shown and mIsShow false.
     */
    override fun showLayer() {
        if (mIsWebViewAttached && null != mPopWebView) {
            mPopWebView!!.visibility = View.VISIBLE;
            mIsShow = true;
            return;
        }
        if (mContext != null && mContext is Activity) {
            if (null != mPopWebView) {
                val contentLayout: ViewGroup.LayoutParams?;
                contentLayout = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                (mContext as Activity).window.addContentView(mPopWebView, contentLayout);
                mIsWebViewAttached = true;
                mIsShow = true;
            }
        }
    }

    /**
     * The view stays in the window, so the next showLayer takes the visibility-only path.
     */
    override fun onHideLayer() {
        if (null != mPopWebView) {
            mPopWebView!!.visibility = View.GONE;
        }

        mIsShow = false;
        return;
    }

    /**
     * Clears loading state before detaching and resets the flags, so a recycled manager never
     * reports attached or showing. A second call does nothing because the view is then null.
     */
    override fun onRecycleLayerView() {
        if (null != mPopWebView) {
            mPopWebView!!.visibility = View.GONE;

            mPopWebView!!.stopLoading()
            mPopWebView!!.clearHistory()
            mPopWebView!!.clearCache(true)
            // The web view is destroyed after it is removed from its parent and its clients
            // are cleared.
            mPopWebView!!.clear()
            mIsWebViewAttached = false;
            mIsShow = false;
            if (null != mContext) {
                (mPopWebView?.parent as? ViewGroup)?.removeView(mPopWebView)
            }
            mPopWebView?.webViewEventListener = null
            mPopWebView?.webChromeClient = null
            mPopWebView?.webViewClient = null
            mPopWebView?.removeAllViews()
            mPopWebView?.destroy()
            // From here on, getView returns null and every lifecycle step skips the view.
            mPopWebView = null
        }
    }

    public fun isAttached() = mIsWebViewAttached;

    override fun getLayerContext(): Context? {
        return mContext;
    }

    override fun isShowing(): Boolean {
        return mIsShow;
    }

    /**
     * Returns the layer view as an H5WebView, which CTHotelPopLayerWebView therefore extends.
     */
    override fun getView(): H5WebView? {
        return mPopWebView;
    }

    /**
     * Reads the global switch through CTHPopLayerUtils.isSwitchOn on each call; nothing is cached.
     */
    public fun isTurnOn() = CTHPopLayerUtils.isSwitchOn();

    public fun cancelVibrator() {
        mCancelVibrator = true;
    }

    public fun hasCancelVibrator() = mCancelVibrator;
}
