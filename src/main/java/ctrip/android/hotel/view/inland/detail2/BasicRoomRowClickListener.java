/*
 * Folds or unfolds a basic room's sub rooms when its row is tapped. The row holder's expanded flag
 * and the room model's isOpenSubRoom flip together, and then the fragment's room list redraws.
 * When the tap unfolds the row, the list scrolls so the room's panel shows.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.annotation.TargetApi;
import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.util.CtripActionLogUtil;

class BasicRoomRowClickListener implements View.OnClickListener
{
    final BasicRoomRowItem roomRow;
    final DetailSectionHolder rowHolder;
    
    BasicRoomRowClickListener(final BasicRoomRowItem roomRow, final DetailSectionHolder rowHolder) {
        this.roomRow = roomRow;
        this.rowHolder = rowHolder;
    }
    
    @Override
    @TargetApi(21)
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_fold_unfold_room_type");
        // Both flags are flipped by negation, so they stay in step only if they matched before the
        // tap.
        this.rowHolder.expanded = !this.rowHolder.expanded;
        this.roomRow.roomModel.isOpenSubRoom = !this.roomRow.roomModel.isOpenSubRoom;
        this.roomRow.fragment.roomListAdapter.notifyDataSetChanged();
        if (this.rowHolder.expanded) {
            // The list first jumps to the row after startPosition, flush with the top, only when
            // the fixed header height equals the list's ceiling.
            if (this.roomRow.fragment.listView.getFixedHeaderHeight() == this.roomRow.fragment.listView.getCeiling()) {
                this.roomRow.fragment.listView.setSelectionFromTop(this.rowHolder.startPosition + 1, 0);
            }
            HotelDetailFragment2.scrollToPanel(this.roomRow.fragment, this.rowHolder);
        }
    }
}
