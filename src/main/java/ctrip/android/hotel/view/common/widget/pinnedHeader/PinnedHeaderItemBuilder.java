package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.widget.BaseAdapter;

/**
 * Builds a PinnedHeaderItem: the adapter of its rows, its group header and whether that header
 * stays pinned at the top of the list.
 */
public class PinnedHeaderItemBuilder {

    private BaseAdapter item;
    private PinnedHeaderItem.GroupClickListener groupClickListener;
    private boolean pinned;

    public PinnedHeaderItemBuilder setItem(BaseAdapter item) {
        this.item = item;
        return this;
    }

    public PinnedHeaderItemBuilder setGroupClickListener(PinnedHeaderItem.GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
        return this;
    }

    public PinnedHeaderItemBuilder setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }

    public PinnedHeaderItem build() {
        return new PinnedHeaderItem(item, groupClickListener, pinned);
    }
}
