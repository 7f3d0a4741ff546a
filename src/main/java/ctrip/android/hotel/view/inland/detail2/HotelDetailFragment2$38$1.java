package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

/**
 * Fold-header click handler. A display limit of Integer.MAX_VALUE means unfolded, so each click
 * flips between that and productFoldLimit.
 */
class HotelDetailFragment2$38$1 implements View.OnClickListener {
    final HotelDetailFragment2$38 outer;

    HotelDetailFragment2$38$1(HotelDetailFragment2$38 hoteldetailfragment2$38) {
        this.outer = hoteldetailfragment2$38;
    }

    @Override
    public void onClick(View v) {
        // Toggle between showing every product and the folded count
        if (this.outer.fragment.productSection.getDisplayLimit() == Integer.MAX_VALUE) {
            this.outer.fragment.productSection.setDisplayLimit(this.outer.fragment.productFoldLimit);
        } else {
            this.outer.fragment.productSection.setDisplayLimit(Integer.MAX_VALUE);
        }
        // Both adapters are notified so the new limit shows in the section list and in the room
        // list.
        this.outer.adapter.notifyDataSetChanged();
        this.outer.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
