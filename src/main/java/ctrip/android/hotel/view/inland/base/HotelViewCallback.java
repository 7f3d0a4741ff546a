package ctrip.android.hotel.view.inland.base;

/**
 * A fragment shown over the order page that hands control back to it.
 */
public interface HotelViewCallback {
    /** tells the order page that this fragment is giving the page back */
    void returnToOrderFragment();
}
