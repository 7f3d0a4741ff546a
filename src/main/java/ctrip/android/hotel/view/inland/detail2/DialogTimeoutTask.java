package ctrip.android.hotel.view.inland.detail2;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Posted when the third-party notice of a vest room opens: when it runs, the notice closes and
 * the room is booked.
 */
class DialogTimeoutTask implements Runnable {
    final HotelDetailFragment2 fragment;
    final HotelRoomInfoViewModel room;

    DialogTimeoutTask(HotelDetailFragment2 fragment, HotelRoomInfoViewModel room) {
        this.fragment = fragment;
        this.room = room;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissThirdPartyDialog();
        fragment.onRoomBookClick(room);
    }
}
