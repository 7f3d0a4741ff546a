/*
 * Reacts to a changed room: in page mode 0 the change starts booking that room, otherwise the
 * stored room data is updated and the room list redrawn.
 */
package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

class RoomInfoChangeCallback implements RoomCallback {
    final HotelDetailFragment2 fragment;

    RoomInfoChangeCallback(HotelDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoomInfoChanged(HotelRoomInfoViewModel room) {
        if (this.fragment.pageMode == 0) {
            // The return skips the data update and list refresh in this mode.
            HotelDetailFragment2.onBookRoomClicked(this.fragment, room);
            return;
        }
        this.fragment.dataProvider.updateRoomInfo(room);
        // Notifying the adapter is what makes the list show the updated room; the data update
        // alone does not redraw.
        this.fragment.roomListAdapter.notifyDataSetChanged();
    }
}
