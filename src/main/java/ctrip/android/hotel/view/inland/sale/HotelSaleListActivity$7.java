/*
 * Runnable that moves the hotel list's selection to the first row, the same as
 * HotelSaleListActivity$1.
 */
package ctrip.android.hotel.view.inland.sale;

class HotelSaleListActivity$7 implements Runnable {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$7(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.hotelListView.setSelection(0);
    }
}
