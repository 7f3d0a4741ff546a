package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.widget.ListAdapter;

/**
 * A list made of PinnedHeaderItems, in the order they were added.
 */
public interface PinnedHeaderAdapter extends ListAdapter {

    void addItem(PinnedHeaderItem item);

    void clearItems();

    void notifyDataSetChanged();
}
