/*
 * A Handler bound to the creating thread's Looper by the no-argument constructor; unless a patch
 * is registered, messages fall through to Handler's default, which ignores them.
 */
package ctrip.android.hotel.view.UI.video.trimmer

import android.os.Handler
import android.os.Message

import com.miderel.patchdispatcher.ASMUtils

class TrimmerHandler internal constructor() : Handler() {

    override fun handleMessage(msg: Message) {
        //热修复补丁存在时交由补丁执行
        if (ASMUtils.getInterface("e499e8b8a519116e2a0a565ce52cbf6c", 1) != null) {
            ASMUtils.getInterface("e499e8b8a519116e2a0a565ce52cbf6c", 1).accessFunc(1, arrayOf<Any?>(msg), this)
            return
        }
        super.handleMessage(msg)
    }

}
