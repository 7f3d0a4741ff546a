package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;

/**
 * The sections of one base room of the price comparison: the header with the first sub-rooms,
 * and, when it has more, the section of the rest behind a show-all row and the collapse row.
 */
class CompareRoomGroup {

    DetailSectionHolder headerHolder;
    DetailSectionHolder showAllHolder;
    DetailSectionHolder collapseHolder;

    CompareRoomGroup(HotelComparePriceFragment fragment) {
    }

    /**
     * expanded shows the section's rows, visible its header row (the show-all or collapse item).
     * Does nothing for a group without that section.
     */
    void setHolderState(DetailSectionHolder holder, boolean expanded, boolean visible) {
        if (holder != null) {
            holder.expanded = expanded;
            holder.headerVisible = visible;
        }
    }

    /**
     * Opens the header's sub-rooms; the rest stay behind the show-all row.
     */
    void expand() {
        headerHolder.expanded = true;
        setHolderState(showAllHolder, false, true);
        setHolderState(collapseHolder, false, false);
    }
}
