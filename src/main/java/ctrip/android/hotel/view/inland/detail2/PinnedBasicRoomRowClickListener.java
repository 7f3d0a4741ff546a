/*
 * Click handler for a pinned basic-room row. Each click flips the section holder's expanded flag
 * and the room model's isOpenSubRoom flag together, then redraws the fragment's room list.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.annotation.TargetApi;
import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;

class PinnedBasicRoomRowClickListener implements View.OnClickListener
{
    final BasicRoomRowItem roomRow;
    final DetailSectionHolder rowHolder;
    
    PinnedBasicRoomRowClickListener(final BasicRoomRowItem roomRow, final DetailSectionHolder rowHolder) {
        this.roomRow = roomRow;
        this.rowHolder = rowHolder;
    }
    
    @Override
    @TargetApi(21)
    public void onClick(final View view) {
        this.rowHolder.expanded = !this.rowHolder.expanded;
        this.roomRow.roomModel.isOpenSubRoom = !this.roomRow.roomModel.isOpenSubRoom;
        this.roomRow.fragment.roomListAdapter.notifyDataSetChanged();
        // Only on collapse does the list move: the item at startPosition + 1 is placed
        // getFixedHeaderHeight() pixels from the top, just below the fixed header.
        if (!this.rowHolder.expanded) {
            this.roomRow.fragment.listView.setSelectionFromTop(this.rowHolder.startPosition + 1, this.roomRow.fragment.listView.getFixedHeaderHeight());
        }
    }
}
