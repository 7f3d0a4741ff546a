/*
 * Holds one public flag, showLoginGuide, and has no behaviour.
 */
package ctrip.android.hotel.viewmodel;

public class HotelUserLoginGuideEvent {
    public boolean showLoginGuide;
}
