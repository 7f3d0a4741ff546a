/*
 * Click handler of the expand/collapse footer. It switches the fragment's specialSection between
 * showing every room and showing roomFoldLimit rooms, then refreshes the adapters so the section
 * and the footer label redraw.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class VendorRoomExpandClickListener implements View.OnClickListener
{
    final VendorRoomExpandItem expandRow;
    
    VendorRoomExpandClickListener(final VendorRoomExpandItem expandRow) {
        this.expandRow = expandRow;
    }
    
    @Override
    public void onClick(final View view) {
        // Integer.MAX_VALUE means all rooms are shown. Collapsing returns to roomFoldLimit.
        if (this.expandRow.fragment.specialSection.getShowCount() == Integer.MAX_VALUE) {
            this.expandRow.fragment.specialSection.setShowCount(this.expandRow.fragment.roomFoldLimit);
        }
        else {
            this.expandRow.fragment.specialSection.setShowCount(Integer.MAX_VALUE);
        }
        // Both the row's section adapter and the fragment's room list rebind, so
        // VendorRoomExpandItem relabels itself.
        this.expandRow.listAdapter.notifyDataSetChanged();
        this.expandRow.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
