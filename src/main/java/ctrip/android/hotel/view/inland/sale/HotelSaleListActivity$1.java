/*
 * Scrolls the activity's hotel list back to the first row when run.
 */
package ctrip.android.hotel.view.inland.sale;

class HotelSaleListActivity$1 implements Runnable {
    final /* synthetic */ HotelSaleListActivity activity;

    HotelSaleListActivity$1(HotelSaleListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.hotelListView.setSelection(0);
    }
}
