/*
 * Click handler that takes the room the fragment's data provider currently holds as selected and
 * passes it, with the fragment, to the fragment's static book-room handler.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

/**
 * Re-submits the provider's currently selected room as a selection.
 */
class ModifyFinishClickListener implements View.OnClickListener {
    final HotelDetailFragment2 fragment;

    ModifyFinishClickListener(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HotelDetailFragment2.onBookRoomClicked(this.fragment, this.fragment.dataProvider.getSelectedRoom());
    }
}
