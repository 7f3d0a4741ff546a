package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.location.CTLocation;

/**
 * Waits for the answer to the location permission request (request code 100): granted, or refused
 * (reported as a coordinate failure).
 */
interface PendingLocationCallback {
    void onSuccess();

    void onFail(CTLocation.CTLocationFailType failType);
}
