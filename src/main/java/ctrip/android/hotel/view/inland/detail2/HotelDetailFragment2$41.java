package ctrip.android.hotel.view.inland.detail2;

/**
 * Posted task that scrolls the detail list back to the top.
 */
class HotelDetailFragment2$41 implements Runnable {
    final HotelDetailFragment2 fragment;

    HotelDetailFragment2$41(HotelDetailFragment2 hoteldetailfragment2) {
        this.fragment = hoteldetailfragment2;
    }

    @Override
    public void run() {
        this.fragment.listView.setSelection(0);
    }
}
