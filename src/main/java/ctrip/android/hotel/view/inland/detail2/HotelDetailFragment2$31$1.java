package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class HotelDetailFragment2$31$1 implements View.OnClickListener
{
    final HotelDetailFragment2$31 item;
    
    HotelDetailFragment2$31$1(final HotelDetailFragment2$31 item) {
        this.item = item;
    }
    
    /**
     * Integer.MAX_VALUE marks the fully shown state. Tapping switches between that and the fold
     * threshold.
     */
    @Override
    public void onClick(final View view) {
        if (this.item.basicRoom.getShowCount() == Integer.MAX_VALUE) {
            this.item.basicRoom.setShowCount(HotelDetailFragment2.expandRoomThreshold);
        }
        else {
            this.item.basicRoom.setShowCount(Integer.MAX_VALUE);
        }
        // Both adapters are refreshed because the nested list's size changes the height of the
        // outer row.
        this.item.listAdapter.notifyDataSetChanged();
        this.item.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
