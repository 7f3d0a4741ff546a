package ctrip.android.hotel.view.inland.fragment;

/**
 * Posted when the notice about going to another vendor opens: when it runs, the notice closes and
 * the selected room is booked.
 */
class DialogDismissTask implements Runnable {

    final HotelComparePriceFragment fragment;

    DialogDismissTask(HotelComparePriceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissJumpDialog();
        fragment.bookRoom(fragment.selectedRoomInfo);
    }
}
