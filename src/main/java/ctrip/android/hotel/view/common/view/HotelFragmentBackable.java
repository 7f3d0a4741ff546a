/*
 * Declares one callback, onBackPressed, for implementers handling back presses.
 */
package ctrip.android.hotel.view.common.view;

public interface HotelFragmentBackable {
    void	onBackPressed();
}
