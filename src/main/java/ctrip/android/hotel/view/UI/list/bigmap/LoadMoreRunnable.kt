package ctrip.android.hotel.view.UI.list.bigmap

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView

/**
 * 列表显示到最后一家酒店时加载更多
 */
internal class LoadMoreRunnable(private val view: PinnedHeaderListView, private val outer: SmallMapController) : Runnable {
    override fun run() {
        if (ASMUtils.getInterface("65b3e09e96cc0a4a70b76b7def242951", 1) != null) {
            ASMUtils.getInterface("65b3e09e96cc0a4a70b76b7def242951", 1).accessFunc(1, emptyArray<Any>(), this);
            return
        }

        // A missing helper or cache bean counts as 0.
        val maxNum = SmallMapController.getHelper(outer)?.getMaxSectionInView(view) ?: 0
        val totalNum = outer.getCacheBean()?.hotelList?.size ?: 0
        // The totalNum > 0 guard stops an empty list from loading, since totalNum - 1 would be -1.
        // With 20 hotels, loading starts once the max visible section is 19 or more.
        if (totalNum > 0 && maxNum >= totalNum - 1) {
            outer.activity.loadMoreHotel()
        }
    }
}
