/*
 * Opens the fragment's room filter on tap, with no logging, tag handling or price request of its
 * own.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

class RoomFilterClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    RoomFilterClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openRoomFilter();
    }
}
