/*
 * Callback that reports which item position was clicked.
 */
package ctrip.android.hotel.bus;

public interface HotelArriveTimeCallBack {
    public void itemViewCallBackClicked(int position);
}
