/*
 * Hosts one CRNBaseFragment, loaded from rnUrl, inside a container view found in a holder view.
 * init attaches the fragment through a FragmentManager and records the holder and the container.
 * isManagerReady then gates resetRNFragment, removeRNFragment and setFragmentHeight, which
 * replace, detach or resize the fragment. Each public method and getter first asks ASMUtils for an
 * interface under a shared key and its own index; when one exists, the call is forwarded to it and
 * the body below is skipped.
 */
package ctrip.android.hotel.view.common.view

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.View

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.fragment.helper.CtripFragmentExchangeController
import ctrip.android.reactnative.CRNBaseFragment
import ctrip.business.util.DeviceInfoUtil

class HotelEmbedRNViewManager(fragmentViewID: Int, rnUrl: String) {

    /**
     * Returns the interface's result for index 7 when one is present, otherwise the constructor
     * value; rnUrl works the same way with index 8.
     */
    val fragmentViewID: Int
        get() {
            if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 7) != null) {
                return ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 7).accessFunc(7, arrayOf<Any>(), this) as Int
            }
            return field
        }
    val rnUrl: String
        get() {
            if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 8) != null) {
                return ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 8).accessFunc(8, arrayOf<Any>(), this) as String
            }
            return field
        }

    private var fragment: CRNBaseFragment? = null
    private var holderView: View? = null
    private var fragmentLayout: View? = null

    /**
     * Tag under which initFragment registers the fragment.
     */
    private val simpleName: String = HotelEmbedRNViewManager::class.java.simpleName;

    init {
        this.fragmentViewID = fragmentViewID
        this.rnUrl = rnUrl
    }

    fun isManagerReady(): Boolean {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 1) != null) {
            return ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 1).accessFunc(1, arrayOf<Any>(), this) as Boolean
        }
        // Ready needs an added fragment plus both recorded views; until then, every operation
        // except init does nothing or returns false.
        return fragment != null && fragment!!.isAdded && holderView != null && fragmentLayout != null;
    }

    fun init(childFM: FragmentManager?, holder: View?) {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 2) != null) {
            ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 2).accessFunc(2, arrayOf<Any?>(childFM, holder), this)
            return
        }

        if (!isManagerReady()) { //防止多次加载RN Fragment
            if (childFM != null && holder != null) {
                // Holder and container are recorded only after a successful attach, so a failed
                // attach leaves the manager not ready and a later init tries again.
                if (attachRNFragment(childFM)) {
                    this.holderView = holder
                    // If the holder has no view with fragmentViewID, fragmentLayout stays null and
                    // the manager never becomes ready.
                    this.fragmentLayout = holderView?.findViewById(fragmentViewID)
                    holderView?.visibility = View.VISIBLE
                }
            }
        }
    }

    fun resetRNFragment(childFM: FragmentManager?): Boolean {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 3) != null) {
            return ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 3).accessFunc(3, arrayOf<Any?>(childFM), this) as Boolean
        }

        // Returns true only when a fresh fragment was attached; a failed attach also leaves
        // fragment null, so the manager is not ready afterwards.
        if (!isManagerReady() || childFM == null) {
            return false
        }
        if (fragment != null) {
            try {
                // Removal errors are ignored, and finally clears the reference either way so the
                // old fragment is not reused.
                CtripFragmentExchangeController.removeFragment(childFM, fragment)
            } catch (e: Exception) {
            } finally {
                fragment = null
            }
        }
        if (!attachRNFragment(childFM)) { // fragment初始化失败时隐藏容器
            holderView?.visibility = View.GONE
            return false
        } else {
            holderView?.visibility = View.VISIBLE
            return true
        }
    }

    fun removeRNFragment(childFM: FragmentManager?) {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 4) != null) {
            ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 4).accessFunc(4, arrayOf<Any?>(childFM), this)
            return
        }

        if (!isManagerReady() || childFM == null || fragment == null) {
            return
        }
        try {
            CtripFragmentExchangeController.removeFragment(childFM, fragment)
        } catch (e: Exception) {
        } finally {
            // With fragment null the manager is no longer ready, so a later init attaches a new
            // fragment and looks up the holder again.
            fragment = null
        }
        holderView?.visibility = View.GONE
    }

    private fun attachRNFragment(manager: FragmentManager): Boolean {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 5) != null) {
            return ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 5).accessFunc(5, arrayOf<Any>(manager), this) as Boolean
        }
        // A new fragment is created on each call, and the URL is passed in its arguments under the
        // key CRNURLKey.
        fragment = CRNBaseFragment()
        try {
            val bundle = Bundle()
            bundle.putString("CRNURLKey", rnUrl)
            fragment?.arguments = bundle
        } catch (ex: Exception) {
        }

        //init RN Fragment
        val errorListener: CRNBaseFragment.OnLoadRNErrorListener = NoOpLoadErrorListener
        // Load errors go to a listener that does nothing unless ASMUtils supplies an interface for
        // it.
        fragment?.setLoadRNErrorListener(errorListener)

        try {
            CtripFragmentExchangeController.initFragment(manager, fragment, simpleName, fragmentViewID)
        } catch (e: Exception) {
            // On failure the reference is cleared, so isManagerReady reports false.
            fragment = null
            return false
        }
        return true
    }

    fun setFragmentHeight(b: Float) {
        if (ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 6) != null) {
            ASMUtils.getInterface("3fc98d3a0d769ee33114fc2e917a8b3a", 6).accessFunc(6, arrayOf<Any>(b), this)
            return
        }

        // Readiness is checked only at call time. The posted runnable, which has its own ASMUtils
        // key, runs later on the container's message queue and does not check readiness again.
        if (isManagerReady()) {
            fragmentLayout?.post(object : Runnable {
                override fun run() {

                    if (ASMUtils.getInterface("38b1f2fb99a4c857d809e4231b0b4968", 1) != null) {
                        ASMUtils.getInterface("38b1f2fb99a4c857d809e4231b0b4968", 1).accessFunc(1, arrayOf<Any>(), this)
                        return
                    }

                    val layoutParams = fragmentLayout?.getLayoutParams()
                    // b is a size in dip, which DeviceInfoUtil.getPixelFromDip turns into pixels
                    // before it is set as the container height.
                    layoutParams?.height = DeviceInfoUtil.getPixelFromDip(b)
                    fragmentLayout?.layoutParams = layoutParams
                    fragmentLayout?.requestLayout()
                }
            })
        }
    }

    private object NoOpLoadErrorListener : CRNBaseFragment.OnLoadRNErrorListener {
        override fun onErrorBrokeCallback(errorCode: Int, message: String?) {
            if (ASMUtils.getInterface("51e4424d35f583d6584dc5e4d3dd218c", 1) != null) {
                ASMUtils.getInterface("51e4424d35f583d6584dc5e4d3dd218c", 1).accessFunc(1, arrayOf<Any?>(errorCode, message), this)
                return
            }
        }
    }

}
