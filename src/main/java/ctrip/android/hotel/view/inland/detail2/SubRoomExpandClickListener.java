/*
 * Toggles a basic room's sub room rows between all of them and the first
 * HotelDetailFragment2.expandRoomThreshold, then refreshes the expand row's list adapter and the
 * fragment's room list adapter.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class SubRoomExpandClickListener implements View.OnClickListener
{
    final SubRoomExpandItem expandRow;
    
    SubRoomExpandClickListener(final SubRoomExpandItem expandRow) {
        this.expandRow = expandRow;
    }
    
    @Override
    public void onClick(final View view) {
        // Integer.MAX_VALUE is the show-all count, so a tap while expanded folds the list back to
        // the threshold.
        if (this.expandRow.roomSection.getShowCount() == Integer.MAX_VALUE) {
            this.expandRow.roomSection.setShowCount(HotelDetailFragment2.expandRoomThreshold);
        }
        else {
            this.expandRow.roomSection.setShowCount(Integer.MAX_VALUE);
        }
        this.expandRow.listAdapter.notifyDataSetChanged();
        this.expandRow.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
