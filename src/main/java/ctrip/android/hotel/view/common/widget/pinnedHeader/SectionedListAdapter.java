package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of sections, one per AdapterInfo, in the order they were added. A section shows
 * its header row first when it has a header creator whose hasHeader() is true, then, while it is
 * expanded, the rows of its own adapter. A change reported by a section's adapter refreshes the
 * whole list.
 *
 * Subclasses give the view types: header types run from 0 to getSectionHeaderViewTypeCount() - 1
 * and item types from 0 to getItemViewTypeCount() - 1; an item type of -1 is not recycled.
 */
public abstract class SectionedListAdapter extends BaseAdapter {

    protected final List<AdapterInfo> adapterInfos = new ArrayList<>();

    /**
     * The list position where each section starts, and the total, as of the last updateSections.
     */
    private int[] sectionStarts = new int[0];
    private int totalCount;

    protected final DataSetObserver childObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public abstract int getSectionHeaderViewTypeCount();

    public abstract int getItemViewTypeCount();

    public abstract int getSectionHeaderViewType(int section);

    public abstract int getItemViewType(int section, int position);

    public void addAdapterInfo(AdapterInfo adapterInfo) {
        addAdapterInfo(adapterInfos.size(), adapterInfo);
    }

    public void addAdapterInfo(int location, AdapterInfo adapterInfo) {
        adapterInfos.add(location, adapterInfo);
        if (adapterInfo != null && adapterInfo.mAdapter != null) {
            adapterInfo.mAdapter.registerDataSetObserver(childObserver);
        }
        updateSections();
    }

    public AdapterInfo getAdapterInfo(int section) {
        if (section < 0 || section >= adapterInfos.size()) {
            return null;
        }
        return adapterInfos.get(section);
    }

    /**
     * Counts the rows of every section again: a header that appeared or went, a section opened
     * or closed, a section's adapter that changed.
     */
    public void updateSections() {
        int size = adapterInfos.size();
        sectionStarts = new int[size];
        int position = 0;
        for (int section = 0; section < size; section++) {
            sectionStarts[section] = position;
            position += sectionRowCount(adapterInfos.get(section));
        }
        totalCount = position;
    }

    @Override
    public void notifyDataSetChanged() {
        updateSections();
        super.notifyDataSetChanged();
    }

    /**
     * The section that holds the list position, or -1 for a position outside the list.
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= totalCount) {
            return -1;
        }
        for (int section = sectionStarts.length - 1; section >= 0; section--) {
            if (position >= sectionStarts[section]) {
                return section;
            }
        }
        return -1;
    }

    /**
     * The list position where the section starts, or -1 for a section outside the list.
     */
    public int getSectionFirstPosition(int section) {
        if (section < 0 || section >= sectionStarts.length) {
            return -1;
        }
        return sectionStarts[section];
    }

    /**
     * Whether the list position shows a section's header row.
     */
    public boolean isSectionHeader(int position) {
        int section = getSectionForPosition(position);
        return section >= 0 && position == sectionStarts[section] && hasHeaderRow(adapterInfos.get(section));
    }

    /**
     * The header view of the section, made by its header creator.
     */
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        AdapterInfo info = getAdapterInfo(section);
        if (info == null || info.headerCreator == null) {
            return null;
        }
        return info.headerCreator.onHeaderCreate(convertView, parent);
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        if (section < 0 || isSectionHeader(position)) {
            return null;
        }
        AdapterInfo info = adapterInfos.get(section);
        return info.mAdapter.getItem(positionInSection(section, position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, getSectionHeaderViewTypeCount() + getItemViewTypeCount());
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForPosition(position);
        if (section < 0) {
            return IGNORE_ITEM_VIEW_TYPE;
        }
        if (isSectionHeader(position)) {
            return getItemViewTypeCount() + getSectionHeaderViewType(section);
        }
        int type = getItemViewType(section, positionInSection(section, position));
        return type < 0 ? IGNORE_ITEM_VIEW_TYPE : type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        AdapterInfo info = adapterInfos.get(section);
        return info.mAdapter.getView(positionInSection(section, position), convertView, parent);
    }

    /**
     * The row's position among the rows of its section (its header not counted), or -1 for a
     * header row or a position outside the list.
     */
    public int getPositionInSectionForPosition(int position) {
        int section = getSectionForPosition(position);
        if (section < 0 || isSectionHeader(position)) {
            return -1;
        }
        return positionInSection(section, position);
    }

    private int positionInSection(int section, int position) {
        int inSection = position - sectionStarts[section];
        return hasHeaderRow(adapterInfos.get(section)) ? inSection - 1 : inSection;
    }

    private static boolean hasHeaderRow(AdapterInfo info) {
        return info != null && info.hasHeader();
    }

    private static int sectionRowCount(AdapterInfo info) {
        if (info == null) {
            return 0;
        }
        int count = info.hasHeader() ? 1 : 0;
        if (info.isExpanded() && info.mAdapter != null) {
            count += info.mAdapter.getCount();
        }
        return count;
    }

    /**
     * One section: an optional header made by a HeaderCreator and the adapter of its rows.
     */
    public static class AdapterInfo {

        /**
         * Makes a section's header row.
         */
        public interface HeaderCreator {
            boolean hasHeader();

            View onHeaderCreate(View convertView, ViewGroup parent);
        }

        public BaseAdapter mAdapter;
        public HeaderCreator headerCreator;
        private boolean shouldPinHeader;
        private boolean isExpanded = true;

        public HeaderCreator getHeaderCreator() {
            return headerCreator;
        }

        public boolean hasHeader() {
            return headerCreator != null && headerCreator.hasHeader();
        }

        /**
         * Whether the header stays pinned at the top of the list while its rows scroll under it.
         */
        public boolean shouldPinHeader() {
            return shouldPinHeader;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        /**
         * A closed section shows only its header. The list counts the change on its next
         * notifyDataSetChanged.
         */
        public void setIsExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        public static class Builder {
            private final AdapterInfo info = new AdapterInfo();

            public Builder setAdapter(BaseAdapter adapter) {
                info.mAdapter = adapter;
                return this;
            }

            public Builder setHeaderCreator(HeaderCreator headerCreator) {
                info.headerCreator = headerCreator;
                return this;
            }

            public Builder setShouldPinHeader(boolean shouldPinHeader) {
                info.shouldPinHeader = shouldPinHeader;
                return this;
            }

            public Builder setIsExpanded(boolean isExpanded) {
                info.isExpanded = isExpanded;
                return this;
            }

            public AdapterInfo create() {
                return info;
            }
        }
    }
}
