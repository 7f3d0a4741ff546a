/*
 * Works out section numbers from the hotel list's visible rows and reads adapters from the owning
 * activity. A row's section is its position2, read only from children whose tag is a
 * HotelListAdapter.ViewHolder. getPinnedSection and getPinnedSectionTight scan visible children
 * from the top. Each returns the first section whose hotel-name view, plus a slack of 16 or 10
 * dip, reaches the list's top; otherwise it returns 0. The tight variant short-circuits when the
 * first row is already section i, not i-1. Every method first forwards to an ASMUtils-registered
 * interface when one exists.
 */
package ctrip.android.hotel.view.UI.list.filter.map

import android.view.View

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView
import ctrip.foundation.util.DeviceUtil

/**
 * 仅用在控制UI相关的东西
 */
class HotelListOrientationHelper(baseActvity: BaseActivity) {

    /**
     * The adapter getters return null unless this activity is a HotelListActivity.
     */
    private val activity = baseActvity
    private val tag = "HotelListViewOrientationHelper"

    fun getMaxSectionInView(listView: PinnedHeaderListView): Int {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 2) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 2).accessFunc(2, arrayOf(listView), this) as Int
        }
        // Children without a ViewHolder tag are dropped. The fold starts at 0, so an empty list
        // gives 0; for example, sections 3, 4 and 4 give 4.
        val max = (0 until listView.childCount).map { listView.getChildAt(it) }.map {
            val holder = (it?.getTag() as? HotelListAdapter.ViewHolder)
            holder
        }.mapNotNull {
            it?.position2
        }.fold(0) { acc, section -> if (section > acc) section else acc }
        return max
    }

    fun getSectionAdapterWrapper(): HotelSectionedListAdapter? {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 4) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 4).accessFunc(4, arrayOf(), this) as HotelSectionedListAdapter?
        }
        return (activity as? HotelListActivity)?.listSectionAdapterWrapper
    }

    fun getAdapter(): HotelListAdapter? {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 5) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 5).accessFunc(5, arrayOf(), this) as HotelListAdapter?
        }
        return (activity as? HotelListActivity)?.hotelListAdapter
    }

    fun getSectionStartPosition(position: Int, sectionAdapter: HotelSectionedListAdapter?): Int {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 6) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 6).accessFunc(6, arrayOf(position, sectionAdapter), this) as Int
        }
        // With a null adapter, both steps fall back to 0. Otherwise this returns the first adapter
        // position of the section that contains position.
        val section = sectionAdapter?.getSectionForPosition(position) ?: 0
        return sectionAdapter?.getSectionFirstPosition(section) ?: 0
    }

    fun getPinnedSection(listView: PinnedHeaderListView, i: Int): Int {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 7) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 7)
                .accessFunc(7, arrayOf(listView, i), this) as Int
        }
        // Each row's name-view top, computed as child top plus name-view top, is compared against
        // this value.
        val distanceToTop = listView.top
        var topHeader: View? = null
        var topHeaderTop = 0
        //找出覆盖在listView顶部被“吸附”的section
        val childCount = listView.childCount
        if (childCount >= 1) {
            val holder = (listView.getChildAt(0)?.getTag() as? HotelListAdapter.ViewHolder)
            val section = holder?.position2
            // If the first visible row belongs to section i-1, the method answers i without
            // scanning. For example, with i=5 and a first-row section of 4, it returns 5.
            if (section != null && (section + 1) == i) return i
        }

        for (k in 0 until childCount) {
            val view = listView.getChildAt(k)
            val holder = (view?.getTag() as? HotelListAdapter.ViewHolder)
            if (holder == null) continue

            val section = holder.position2
            // A missing name view adds an offset of 0 instead of failing.
            topHeader = view.findViewById(R.id.hotel_name_root_view)
            topHeaderTop = view.top + (topHeader?.top ?: 0)
            // The slack lets a row count as pinned slightly before its name reaches the top. For
            // example, if 16 dip were 48 px, a name top of -20 against a list top of 0 would
            // qualify.
            if (topHeaderTop + DeviceUtil.getPixelFromDip(16F) >= distanceToTop) {
                return section
            }
        }
        // No visible ViewHolder row met the threshold.
        return 0
    }

    fun getPinnedSectionTight(listView: PinnedHeaderListView, i: Int): Int {
        if (ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 8) != null) {
            return ASMUtils.getInterface("b1fbf2b0974c9bd187e58ed2a9338123", 8)
                .accessFunc(8, arrayOf(listView, i), this) as Int
        }
        val distanceToTop = listView.top
        var topHeaderTop = 0
        //找出覆盖在listView顶部被“吸附”的section
        val childCount = listView.childCount
        if (childCount >= 1) {
            val holder = (listView.getChildAt(0)?.getTag() as? HotelListAdapter.ViewHolder)
            val section = holder?.position2
            // Unlike getPinnedSection, this matches only when the first row is already section i.
            if (section != null && section == i) return i
        }

        for (k in 0 until childCount) {
            val view = listView.getChildAt(k)
            val holder = (view?.getTag() as? HotelListAdapter.ViewHolder)
            if (holder == null) continue

            val section = holder.position2
            // Declared non-null, so a row without this view throws here instead of using offset 0.
            val hotelNameContainer: View = view.findViewById(R.id.hotel_name_root_view)
            topHeaderTop = view.top + hotelNameContainer.top
            // The smaller 10-dip slack makes the switch to the next section happen later than in
            // getPinnedSection.
            if (topHeaderTop + DeviceUtil.getPixelFromDip(10F) >= distanceToTop) {
                return section
            }
        }
        return 0
    }
}
