/*
 * Callback pair signalled when a location request starts and when it finishes.
 */
package ctrip.android.hotel.viewmodel.utils;

public interface IHotelGSLocationListener {
    void locationStarted();

    void locationFinished();
}
