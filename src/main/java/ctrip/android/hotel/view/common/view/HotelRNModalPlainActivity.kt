/*
 * Hosts a React Native page in a CRNBaseFragment placed in this activity's fragment container,
 * with the page URL taken from the "url" intent extra. onCreate inflates the layout and passes the
 * URL to renderUI2, which attaches the fragment and registers the activity as its load-error and
 * display listener. While resumed, the activity listens on the event center for a close message
 * and finishes when one arrives; onPause removes that registration. A load error also finishes the
 * activity, the back key goes to the React page, and onDestroy clears the fragment listeners. Each
 * method first asks ASMUtils for a handler under its own index and, when one exists, forwards the
 * call to it and skips its own body.
 */
package ctrip.android.hotel.view.common.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.hotel.contract.R
import ctrip.android.reactnative.CRNBaseFragment

import org.json.JSONObject

class HotelRNModalPlainActivity : CtripBaseActivity(), CRNBaseFragment.OnLoadRNErrorListener,
    CRNBaseFragment.OnReactViewDisplayListener {
    /**
     * Set by renderUI2 and read by the back-key, display and destroy paths, so it stays null until
     * onCreate has reached renderUI2.
     */
    private var mCRNBaseFragment: CRNBaseFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // When a handler exists for index 1, the arguments go to accessFunc and neither
        // super.onCreate nor the page setup runs. Every method below repeats this check with its
        // own index.
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 1) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 1)
                .accessFunc(1, arrayOf<Any?>(savedInstanceState), this)
            return
        }
        super.onCreate(savedInstanceState)

        setContentView(R.layout.hotel_rn_modal_plain_activity_layout)

        // A missing extra gives null, which is still stored in the fragment arguments under
        // "CRNURLKey".
        val url = intent.getStringExtra("url")
        renderUI2(url)
    }

    private fun renderUI2(url: String?) {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 2) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 2)
                .accessFunc(2, arrayOf<Any?>(url), this)
            return
        }
        logAndToast("[RNModal] renderUI()...")
        // Finds a fragment already attached under FRAGMENT_TAG, such as one the fragment manager
        // restored after the activity was recreated.
        mCRNBaseFragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as CRNBaseFragment?

        // 如果存在，则需要移除
        if (mCRNBaseFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(mCRNBaseFragment!!)
                .commitAllowingStateLoss()
        }
        // After a removal above, the reference stays non-null. The same fragment is then re-added
        // with the new URL, and a restored or newly created fragment gets the listeners set.
        if (mCRNBaseFragment == null) {
            mCRNBaseFragment = CRNBaseFragment()
        }
        mCRNBaseFragment!!.setLoadRNErrorListener(this@HotelRNModalPlainActivity)
        mCRNBaseFragment!!.setReactViewDisplayListener(this@HotelRNModalPlainActivity)
        // Fragment.setArguments throws IllegalStateException once the fragment's state is saved.
        // The catch only logs, and the fragment is then added with whatever arguments it already
        // had.
        try {
            val bundle = Bundle()
            bundle.putString("CRNURLKey", url)
            mCRNBaseFragment?.setArguments(bundle)
        } catch (e: Exception) {
            logAndToast("[RNModal] renderUI() exception: " + e.message)
            e.printStackTrace()
        }
        // commitAllowingStateLoss lets the add go ahead even after state is saved, but the
        // transaction is not kept if the activity is later restored from that state.
        mCRNBaseFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, it, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 功能描述：React Native 加载加载或者bundle加载失败回调
     *
     * @param errCode 错误码
     * @param message 异常信息
     */
    override fun onErrorBrokeCallback(errCode: Int, message: String?) {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 3) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 3)
                .accessFunc(3, arrayOf<Any?>(errCode, message), this)
            return
        }
        // The same key pair that onResume registers is dropped before finishing.
        logAndToast("[RNModal] onErrorBrokeCallback() errCode=$errCode; message=$message")
        CtripEventCenter.getInstance().unregister(
            "HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
            "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG"
        )
        finish()
    }

    /**
     * RN页面绘制完成回调
     */
    override fun reactViewDisplayed() {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 4) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 4)
                .accessFunc(4, arrayOf<Any>(), this)
            return
        }
        logAndToast("[RNModal] reactViewDisplayed()...")
        // Depends on renderUI2 having set mCRNBaseFragment. The fragment's view can still be null,
        // and the else branch reports that case.
        val view = mCRNBaseFragment!!.view
        if (view != null) {
            view.setBackgroundColor(0x770077FF) // 半透明蓝色背景
            logAndToast("[RNModal] width=" + view.width + "; height=" + view.height)
            logAndToast("[RNModal] view.getVisibility()==View.VISIBLE: " + (view.visibility == View.VISIBLE))
        } else {
            logAndToast("[RNModal] mCRNBaseFragment.getView() is NULL!")
        }
    }

    override fun onPause() {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 5) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 5)
                .accessFunc(5, arrayOf<Any>(), this)
            return
        }
        super.onPause()
        // This is the counterpart of the registration in onResume, so close messages are handled
        // only between onResume and onPause.
        CtripEventCenter.getInstance().unregister(
            "HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
            "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG"
        )
    }

    override fun onResume() {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 6) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 6)
                .accessFunc(6, arrayOf<Any>(), this)
            return
        }
        super.onResume()
        CtripEventCenter.getInstance().register(
            "HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
            "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG",
            object : CtripEventCenter.OnInvokeResponseCallback {
                // Both eventType and pMsgData are ignored, so any message under this tag closes
                // the page. The work moves to the main thread, where logAndToast shows its Toast
                // and finish runs.
                override fun invokeResponseCallback(eventType: String?, pMsgData: JSONObject?) {
                    if (ASMUtils.getInterface("a2ecb2aa4852d85188c1c906a4c26d4c", 1) != null) {
                        ASMUtils.getInterface("a2ecb2aa4852d85188c1c906a4c26d4c", 1)
                            .accessFunc(1, arrayOf<Any?>(eventType, pMsgData), this)
                        return
                    }
                    runOnUiThread(object : Runnable {
                        override fun run() {
                            if (ASMUtils.getInterface("6d1d7ac95d3300fc790a732842e7290c", 1) != null) {
                                ASMUtils.getInterface("6d1d7ac95d3300fc790a732842e7290c", 1)
                                    .accessFunc(1, arrayOf<Any>(), this)
                                return
                            }
                            // Dropping the registration here stops later close messages from
                            // reaching an activity that is already finishing.
                            CtripEventCenter.getInstance().unregister(
                                "HOTEL_DETAIL_ROOM_DIALOG_MSG_FROM_RN_ID",
                                "HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG"
                            )
                            logAndToast("[RNModal] finish by HOTEL_DETAIL_ROOM_DIALOG_CLOSE_MSG_TAG")
                            finish()
                        }
                    })
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 7) != null) {
            // The handler's result is cast to Boolean and returned as whether the key was
            // consumed.
            return ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 7)
                .accessFunc(7, arrayOf<Any?>(keyCode, event), this) as Boolean
        }

        // 返回键交给RN页面处理
        if (KeyEvent.KEYCODE_BACK == keyCode && mCRNBaseFragment != null) {
            logAndToast("[RNModal] onKeyDown() goBack...")
            mCRNBaseFragment?.let {
                it.goBack()
            }
            // Returning true consumes the back key, so the default back handling does not finish
            // the activity. Closing is left to the React page or to a close message.
            return true
        }

        // 不响应菜单键
        return if (KeyEvent.KEYCODE_MENU == keyCode) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 8) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 8)
                .accessFunc(8, arrayOf<Any>(), this)
            return
        }
        logAndToast("[RNModal] finish()...")
        super.finish()
        // Passing 0, 0 turns off the exit transition animation for this finish.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 9) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 9)
                .accessFunc(9, arrayOf<Any>(), this)
            return
        }
        // Clearing both listeners stops the fragment from calling back into this destroyed
        // activity.
        if (mCRNBaseFragment != null) {
            mCRNBaseFragment!!.setLoadRNErrorListener(null)
            mCRNBaseFragment!!.setReactViewDisplayListener(null)
        }
        super.onDestroy()
    }

    /**
     * Every step logs through here. The message gets a prefix, is printed to standard output and
     * is shown as a short Toast, which needs a Context on the main thread.
     */
    private fun logAndToast(message: String) {
        if (ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 10) != null) {
            ASMUtils.getInterface("2aa4440ff88dba4289a96dc843b5ec20", 10)
                .accessFunc(10, arrayOf<Any>(message), this)
            return
        }
        val msg = "[临时2]$message"
        println(msg)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The same tag is used in renderUI2 both to look up an existing fragment and to add the
         * new one.
         */
        private const val FRAGMENT_TAG = "HotelRNModalPlainActivityFragmentTag"
    }
}
