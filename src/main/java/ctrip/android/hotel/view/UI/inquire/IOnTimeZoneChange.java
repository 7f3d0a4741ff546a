/*
 * Declares two no-argument callbacks, one for arrival and one for cancel.
 */
package ctrip.android.hotel.view.UI.inquire;

public interface IOnTimeZoneChange {
    void onTimeZoneArrvied();
    void onTimeZoneCancel();
}
