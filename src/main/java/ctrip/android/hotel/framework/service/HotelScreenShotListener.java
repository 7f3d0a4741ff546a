/*
 * Single callback for code that reacts to a screenshot being taken.
 */
package ctrip.android.hotel.framework.service;

public interface HotelScreenShotListener {

	public void onScreenShot();

}
