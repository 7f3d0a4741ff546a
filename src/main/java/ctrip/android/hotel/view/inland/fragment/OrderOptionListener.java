package ctrip.android.hotel.view.inland.fragment;

/**
 * The extra services page (HotelOrderAttachServiceFragment) was confirmed: the picked options are
 * already marked on the order's option categories it was given, so the order page prices them.
 */
interface OrderOptionListener {
    void onOptionsConfirmed();
}
