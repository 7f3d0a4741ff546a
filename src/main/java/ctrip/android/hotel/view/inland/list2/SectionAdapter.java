package ctrip.android.hotel.view.inland.list2;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;

/**
 * Adapter of a list made of sections (DetailSectionHolder): each shown section gives its header
 * row, then the rows of its adapter while it is expanded, then its footer row. Counting the rows
 * sets each section's startPosition and endPosition. A change of a section's adapter reaches the
 * list through this adapter.
 */
public class SectionAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ROW = 2;

    private final List<DetailSectionHolder> sections = new ArrayList<>();
    private final DataSetObserver rowObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addSection(DetailSectionHolder section) {
        if (section == null) {
            return;
        }
        sections.add(section);
        if (section.adapter != null) {
            try {
                section.adapter.registerDataSetObserver(rowObserver);
            } catch (IllegalStateException alreadyRegistered) {
                // the adapter serves another section of this list as well
            }
        }
    }

    public void removeSection(DetailSectionHolder section) {
        if (section != null && sections.remove(section) && section.adapter != null && !usesAdapter(section)) {
            section.adapter.unregisterDataSetObserver(rowObserver);
        }
    }

    public void clearSections() {
        for (DetailSectionHolder section : new ArrayList<>(sections)) {
            removeSection(section);
        }
    }

    private boolean usesAdapter(DetailSectionHolder removed) {
        for (DetailSectionHolder section : sections) {
            if (section.adapter == removed.adapter) {
                return true;
            }
        }
        return false;
    }

    /** the number of sections */
    public int getSectionCount() {
        return sections.size();
    }

    /** the index-th section, or null */
    public DetailSectionHolder getSectionHolder(int index) {
        return index >= 0 && index < sections.size() ? sections.get(index) : null;
    }

    /** the section the list position belongs to, or null */
    public DetailSectionHolder getSection(int position) {
        countPositions();
        for (DetailSectionHolder section : sections) {
            if (section.visible && position >= section.startPosition && position <= section.endPosition) {
                return section;
            }
        }
        return null;
    }

    /** the shown sections that end at or after the position, at most max of them */
    public List<DetailSectionHolder> getHoldersFrom(int position, int max) {
        countPositions();
        List<DetailSectionHolder> result = new ArrayList<>();
        for (DetailSectionHolder section : sections) {
            if (result.size() >= max) {
                break;
            }
            if (section.visible && section.endPosition >= position) {
                result.add(section);
            }
        }
        return result;
    }

    /**
     * The number of the sections' rows, without headers and footers: of the shown, expanded
     * sections, or, with includeCollapsed, of every section.
     */
    public int countItems(boolean includeCollapsed) {
        int count = 0;
        for (DetailSectionHolder section : sections) {
            if (section.adapter == null) {
                continue;
            }
            if (includeCollapsed || (section.visible && section.expanded)) {
                count += section.adapter.getCount();
            }
        }
        return count;
    }

    private int countPositions() {
        int position = 0;
        for (DetailSectionHolder section : sections) {
            int size = sizeOf(section);
            section.startPosition = position;
            section.endPosition = position + size - 1;
            position += size;
        }
        return position;
    }

    private static int sizeOf(DetailSectionHolder section) {
        if (!section.visible) {
            return 0;
        }
        return (section.hasHeader() ? 1 : 0) + section.getRowCount() + (section.footerVisible ? 1 : 0);
    }

    @Override
    public int getCount() {
        return countPositions();
    }

    /** the section, its kind (header, row, footer) and row index of a position */
    private Object[] locate(int position) {
        int start = 0;
        for (DetailSectionHolder section : sections) {
            int size = sizeOf(section);
            if (position < start + size) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) {
                        return new Object[]{section, TYPE_HEADER, 0};
                    }
                    offset--;
                }
                if (offset < section.getRowCount()) {
                    return new Object[]{section, TYPE_ROW, offset};
                }
                return new Object[]{section, TYPE_FOOTER, 0};
            }
            start += size;
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        Object[] location = locate(position);
        if (location == null) {
            return null;
        }
        DetailSectionHolder section = (DetailSectionHolder) location[0];
        int type = (Integer) location[1];
        if (type == TYPE_ROW) {
            return section.adapter.getItem((Integer) location[2]);
        }
        return type == TYPE_HEADER ? section.item : null;
    }

    /** the list position of the row showing the item, or -1 when no shown row holds it */
    public int getPosition(Object item) {
        int count = getCount();
        for (int position = 0; position < count; position++) {
            if (getItem(position) == item) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        Object[] location = locate(position);
        if (location == null) {
            return false;
        }
        DetailSectionHolder section = (DetailSectionHolder) location[0];
        int type = (Integer) location[1];
        if (type == TYPE_ROW) {
            return section.adapter.isEnabled((Integer) location[2]);
        }
        return type == TYPE_HEADER && section.clickable;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] location = locate(position);
        if (location == null) {
            return new View(parent.getContext());
        }
        DetailSectionHolder section = (DetailSectionHolder) location[0];
        int type = (Integer) location[1];
        if (type == TYPE_ROW) {
            // Rows of different sections come from different adapters, so a row view is never
            // handed to another adapter for reuse.
            return section.adapter.getView((Integer) location[2], null, parent);
        }
        if (type == TYPE_HEADER) {
            section.createViews(parent.getContext());
            section.bindViews();
            View header = section.headerView != null ? section.headerView : new View(parent.getContext());
            if (header.getParent() instanceof ViewGroup && header.getParent() != parent) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            return header;
        }
        if (section.footerView == null) {
            section.footerView = new View(parent.getContext());
            section.footerView.setLayoutParams(new android.widget.AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (10 * parent.getResources().getDisplayMetrics().density)));
        }
        return section.footerView;
    }
}
