/*
 * Splits the basic room sections built by HotelDetailFragment2 into shown and hidden rows, and
 * adds a footer that reveals the hidden ones. It also finds a room's row so the row can be opened
 * and scrolled to. build must run before expandRoom or locateRoom, since both look rooms up in the
 * list that build copies. Changes to visible and expanded show only after roomListAdapter is
 * notified.
 */
package ctrip.android.hotel.view.inland.detail2;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;

/**
 * The basic room sections of the detail list: basicRows, the first roomFoldLimit basic rooms;
 * subRows, the others, hidden until the footer row ("show all room types") is tapped; footerRow
 * is null when all rooms show anyway.
 */
class RoomRowBuilder {

    final HotelDetailFragment2 fragment;
    List<DetailSectionHolder> basicRows = new ArrayList<>();
    List<DetailSectionHolder> subRows = new ArrayList<>();
    DetailSectionHolder footerRow;
    /**
     * Holds a copy of the list last passed to build; findRow maps a room to its row by its index
     * here.
     */
    private final List<HotelBasicRoomViewModel> rooms = new ArrayList<>();

    RoomRowBuilder(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    static void build(RoomRowBuilder builder, List<HotelBasicRoomViewModel> basicRooms) {
        builder.build(basicRooms);
    }

    private void build(List<HotelBasicRoomViewModel> basicRooms) {
        // Each build replaces every row, so rows revealed or opened earlier are not carried over.
        rooms.clear();
        rooms.addAll(basicRooms);
        basicRows = new ArrayList<>();
        subRows = new ArrayList<>();
        footerRow = null;
        List<DetailSectionHolder> sections = HotelDetailFragment2.buildBasicRoomSections(fragment, basicRooms);
        for (int i = 0; i < sections.size(); i++) {
            // For example, five sections with roomFoldLimit 3 put indexes 0 to 2 in basicRows and
            // hide 3 and 4 in subRows, so a footer is made. With three or fewer sections, subRows
            // stays empty and footerRow stays null.
            if (i < fragment.roomFoldLimit) {
                basicRows.add(sections.get(i));
            } else {
                sections.get(i).visible = false;
                subRows.add(sections.get(i));
            }
        }
        if (!subRows.isEmpty()) {
            footerRow = DetailSectionHolder.create(fragment.getActivity(),
                    new DetailSectionItem(HotelUtils.getString(R.string.hotel_look_all_style_rooms)), false);
            footerRow.contentView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // showAll also hides the footer itself, and the notify makes the revealed rows
                    // appear.
                    showAll();
                    fragment.roomListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void showAll() {
        for (DetailSectionHolder holder : subRows) {
            holder.visible = true;
        }
        if (footerRow != null) {
            footerRow.visible = false;
        }
    }

    private DetailSectionHolder findRow(HotelBasicRoomViewModel basicRoom) {
        // indexOf matches by equals, so a room missing from the last built list gives -1 and no
        // row.
        int index = rooms.indexOf(basicRoom);
        if (index < 0) {
            return null;
        }
        // A hidden room makes every row visible first. With 3 basic rows, index 4 maps to
        // subRows.get(1).
        if (index >= basicRows.size()) {
            showAll();
            return subRows.get(index - basicRows.size());
        }
        return basicRows.get(index);
    }

    /** Opens the sub rooms of the basic room (showing all rows when it is a hidden one). */
    void expandRoom(HotelBasicRoomViewModel basicRoom) {
        DetailSectionHolder row = findRow(basicRoom);
        if (row != null) {
            basicRoom.isOpenSubRoom = true;
            row.expanded = true;
        }
    }

    /** Opens the basic room and scrolls the list to it. */
    void locateRoom(HotelBasicRoomViewModel basicRoom) {
        expandRoom(basicRoom);
        DetailSectionHolder row = findRow(basicRoom);
        if (row != null) {
            // The adapter is notified before setSelection, so the opened and newly visible rows
            // are in the list when it jumps to row.startPosition.
            fragment.roomListAdapter.notifyDataSetChanged();
            fragment.listView.setSelection(row.startPosition);
        }
    }
}
