package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class HotelDetailFragment2$35$1 implements View.OnClickListener
{
    final HotelDetailFragment2$35 item;
    
    HotelDetailFragment2$35$1(final HotelDetailFragment2$35 item) {
        this.item = item;
    }
    
    @Override
    public void onClick(final View view) {
        // Integer.MAX_VALUE means all rooms are shown. Collapsing returns to roomFoldLimit.
        if (this.item.fragment.specialSection.getShowCount() == Integer.MAX_VALUE) {
            this.item.fragment.specialSection.setShowCount(this.item.fragment.roomFoldLimit);
        }
        else {
            this.item.fragment.specialSection.setShowCount(Integer.MAX_VALUE);
        }
        this.item.listAdapter.notifyDataSetChanged();
        this.item.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
