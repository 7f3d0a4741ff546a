/*
 * Declares a single no-argument callback, onScreenShot, that implementers supply.
 */
package ctrip.android.hotel.common;

public interface HotelScreenShotListener {

  void onScreenShot();

}
