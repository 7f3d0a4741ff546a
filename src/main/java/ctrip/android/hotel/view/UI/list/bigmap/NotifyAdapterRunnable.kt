/*
 * Runnable that tells the hotel section adapter its data changed, so the list redraws.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter

/**
 * 通知适配器数据变化的runnable
 */
internal class NotifyAdapterRunnable(private val adapter: HotelSectionedListAdapter?) : Runnable {
    override fun run() {
        // If ASMUtils returns a handler for this key and index 1, the run goes to it and the
        // notify below is skipped.
        if (ASMUtils.getInterface("8b10d675111bda4cb9f8d84d9bc3df0f", 1) != null) {
            ASMUtils.getInterface("8b10d675111bda4cb9f8d84d9bc3df0f", 1).accessFunc(1, emptyArray<Any>(), this);
            return
        }

        // A null adapter makes the run do nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

}
