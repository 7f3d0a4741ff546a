/*
 * Runnable that scrolls the pinned-header list to a stored position, then refreshes the hotel list
 * adapter if there is one.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView

/**
 * listview滑动到指定位置并刷新列表的runnable
 */
class ScrollToPositionRunnable(val position: Int, val adapter: HotelListAdapter?, val outer: SmallMapController, val index: Int, val view: PinnedHeaderListView) : Runnable {
    override fun run() {
        // A handler from ASMUtils takes the run, and neither the scroll nor the refresh happens.
        if (ASMUtils.getInterface("bfb1de6f17b05ee2dfd36d76d097a09d", 1) != null) {
            ASMUtils.getInterface("bfb1de6f17b05ee2dfd36d76d097a09d", 1).accessFunc(1, emptyArray<Any>(), this);
            return
        }

        view.setSelection(position)

        // With a null adapter the scroll still happens; only the refresh is skipped.
        if (adapter != null)
            adapter.notifyDataSetChanged()
    }

}
