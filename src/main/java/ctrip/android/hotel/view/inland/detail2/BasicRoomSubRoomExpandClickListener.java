/*
 * Switches a basic room's section between its folded sub room count and all of its sub rooms when
 * the expand row is tapped. A show count of Integer.MAX_VALUE means every sub room is showing, so
 * a tap folds back to HotelDetailFragment2.expandRoomThreshold. Any other count makes the tap show
 * all of them and mark the room isDeploySubRoom.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.util.CtripActionLogUtil;

class BasicRoomSubRoomExpandClickListener implements View.OnClickListener
{
    final BasicRoomSubRoomExpandItem expandRow;
    final DetailSectionHolder rowHolder;
    
    BasicRoomSubRoomExpandClickListener(final BasicRoomSubRoomExpandItem expandRow, final DetailSectionHolder rowHolder) {
        this.expandRow = expandRow;
        this.rowHolder = rowHolder;
    }
    
    @Override
    public void onClick(final View view) {
        CtripActionLogUtil.logCode("c_subRoom_extend_merge");
        boolean expanded;
        if (this.expandRow.roomSection.getShowCount() == Integer.MAX_VALUE) {
            this.expandRow.roomSection.setShowCount(HotelDetailFragment2.expandRoomThreshold);
            expanded = false;
        }
        else {
            this.expandRow.roomSection.setShowCount(Integer.MAX_VALUE);
            this.expandRow.roomModel.isDeploySubRoom = true;
            expanded = true;
        }
        // The last section of the expand row's adapter is removed before that adapter and the
        // fragment's room list both redraw.
        this.expandRow.listAdapter.removeSection(this.expandRow.listAdapter.getSectionHolder(this.expandRow.listAdapter.getSectionCount() - 1));
        this.expandRow.listAdapter.notifyDataSetChanged();
        this.expandRow.fragment.roomListAdapter.notifyDataSetChanged();
        // The list jumps back to the section's startPosition only after a fold.
        if (!expanded) {
            this.expandRow.fragment.listView.setSelection(this.rowHolder.startPosition);
        }
    }
}
