/*
 * Supplies the request bean for a sender task. Each method first asks ASMUtils for a handler under
 * this class's key and its own index; if one exists, the call goes to it and its result is
 * returned. Otherwise the local body runs, and getLastRequest falls back to buildRequest.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.model.HotelBusinessMarkTraceRequest
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask
import ctrip.business.CtripBusinessBean

class HotelBusinessMarkTraceSenderTask : HotelSenderTask() {
    override fun getLastRequest(): CtripBusinessBean {
        // A new request is built on every call rather than cached, so two calls return different
        // objects.
        return if (ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 2) != null) ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 2).accessFunc(2, arrayOf(), this) as CtripBusinessBean else buildRequest()
    }

    public override fun buildRequest(): CtripBusinessBean {
        return if (ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 3) != null) ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 3).accessFunc(3, arrayOf(), this) as CtripBusinessBean else run {
            val traceRequest = HotelBusinessMarkTraceRequest()
            // The same mark is set by HotelFakeABManager's fetcher on its own request.
            traceRequest.traceMark = "hookabs"
            traceRequest
        }
    }

    /**
     * With no handler registered, the body does nothing, since the task keeps no state of its own
     * to clear.
     */
    override fun reset() {
        if (ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 1) != null) {
            ASMUtils.getInterface("168e129e124b0411e3274b9996f76edb", 1).accessFunc(1, arrayOf(), this)
            return
        }
    }
}
