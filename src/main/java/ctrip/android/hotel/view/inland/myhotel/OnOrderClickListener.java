package ctrip.android.hotel.view.inland.myhotel;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderListViewModel;

/**
 * Told when an order waiting for a comment is tapped.
 */
public interface OnOrderClickListener {
    void onOrderClick(HotelOrderListViewModel model);
}
