/*
 * Confirmation callback that calls the activity's remindOrder only when onConfirmed receives true;
 * false does nothing.
 */
package ctrip.android.hotel.view.inland.order.detail;

class HotelOrderDetailActivityV2$13 implements ConfirmCallback {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$13(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirmed(boolean buttonType) {
        if (buttonType) {
        	activity.remindOrder();
        }
    }
}
