/*
 * Gives four lifecycle callbacks (prepared, end, cancel, start) that by default do nothing. Each
 * first asks ASMUtils.getInterface for a handler under one shared key and the callback's own
 * index: 1, 2, 3 or 4 in that order. When a handler exists, the callback runs its accessFunc with
 * no arguments and this instance, then returns.
 */
package ctrip.android.hotel.common.interf

import com.miderel.patchdispatcher.ASMUtils

/**
 * Subclasses override only the callbacks they need, and the base versions only forward to a
 * registered handler.
 */
abstract class ProgressListener {
    open fun  onPrepared(){
        if (ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 1) != null) {
            ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 1).accessFunc(1,emptyArray(),this);
            return;
        }
        return
    }
    open fun onEnd() {
        if (ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 2) != null) {
            ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 2).accessFunc(2,emptyArray(),this);
            return;
        }
        return
    }
    open fun onCancel() {
        if (ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 3) != null) {
            ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 3).accessFunc(3,emptyArray(),this);
            return;
        }
        return
    }
    open fun onStart() {
        if (ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 4) != null) {
            ASMUtils.getInterface("f19684ef259b39b4165fca5e66636e8f", 4).accessFunc(4,emptyArray(),this);
            return;
        }
        return
    }
}
