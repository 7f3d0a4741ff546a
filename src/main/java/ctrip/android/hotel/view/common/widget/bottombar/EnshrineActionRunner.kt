/*
 * A singleton Runnable whose run hands off to a dispatcher interface when one is registered, and
 * otherwise does nothing.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import com.miderel.patchdispatcher.ASMUtils

object EnshrineActionRunner : Runnable {
    override fun run() {
        // The interface is looked up twice; accessFunc gets index 1, an empty argument array and
        // this object.
        if (ASMUtils.getInterface("38eff11c56bd850366dde9666a3544cb", 1) != null) { ASMUtils.getInterface("38eff11c56bd850366dde9666a3544cb", 1).accessFunc(1, arrayOf<Any>(), this);return }
    }
}
