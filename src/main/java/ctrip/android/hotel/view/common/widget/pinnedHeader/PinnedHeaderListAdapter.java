package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The PinnedHeaderAdapter of a list: each item is a section, its group header (when it has one)
 * first, then its rows. Tapping a group header tells the item's group listener.
 */
public class PinnedHeaderListAdapter extends SectionedListCommonAdapter implements PinnedHeaderAdapter {

    private final List<PinnedHeaderItem> items = new ArrayList<>();

    @Override
    public void addItem(PinnedHeaderItem item) {
        items.add(item);
        addAdapterInfo(item.adapterInfo);
    }

    @Override
    public void clearItems() {
        items.clear();
        for (AdapterInfo info : adapterInfos) {
            if (info != null && info.mAdapter != null) {
                info.mAdapter.unregisterDataSetObserver(childObserver);
            }
        }
        adapterInfos.clear();
        updateSections();
    }

    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
        View header = super.getSectionHeaderView(section, convertView, parent);
        if (header != null && section < items.size()) {
            final PinnedHeaderItem item = items.get(section);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.groupClickListener.onGroupClick(PinnedHeaderListAdapter.this, item, v);
                }
            });
        }
        return header;
    }
}
