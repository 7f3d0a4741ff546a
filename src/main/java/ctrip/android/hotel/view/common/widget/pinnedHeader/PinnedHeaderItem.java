package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * One section of a PinnedHeaderAdapter: the adapter of its rows and, when a group listener is
 * set, the group's header row above them. Made by PinnedHeaderItemBuilder.
 */
public class PinnedHeaderItem {

    /**
     * The header row of a group, told when that row is tapped.
     */
    public interface GroupClickListener extends SectionedListAdapter.AdapterInfo.HeaderCreator {
        void onGroupClick(PinnedHeaderAdapter adapter, PinnedHeaderItem item, View header);
    }

    final SectionedListAdapter.AdapterInfo adapterInfo;
    final GroupClickListener groupClickListener;

    PinnedHeaderItem(BaseAdapter item, GroupClickListener groupClickListener, boolean pinned) {
        this.groupClickListener = groupClickListener;
        this.adapterInfo = new SectionedListAdapter.AdapterInfo.Builder()
                .setAdapter(item)
                .setHeaderCreator(groupClickListener)
                .setShouldPinHeader(pinned)
                .create();
    }

    public BaseAdapter getItem() {
        return adapterInfo.mAdapter;
    }

    public boolean isExpanded() {
        return adapterInfo.isExpanded();
    }

    /**
     * A closed section shows only its header; the list counts it on its next notifyDataSetChanged.
     */
    public void setExpanded(boolean expanded) {
        adapterInfo.setIsExpanded(expanded);
    }
}
