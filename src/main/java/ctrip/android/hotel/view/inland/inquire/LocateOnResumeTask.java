package ctrip.android.hotel.view.inland.inquire;

import android.app.Activity;

import ctrip.android.location.CTLocation;

/**
 * Locates the user when the page shows no real city, and shows "my position" once located. The
 * permission is asked for only when askPermission is true; a failure leaves the page as it is.
 */
class LocateOnResumeTask extends InquireLocateTask {

    private final boolean askPermission;

    LocateOnResumeTask(HotelInquireCoreFragment fragment, boolean askPermission) {
        super(fragment);
        this.askPermission = askPermission;
    }

    @Override
    void execute() {
        if (askPermission || HotelInquireCacheUtil.hasLocationPermission((Activity) fragment.getActivity())) {
            super.execute();
        }
    }

    @Override
    void onLocated() {
        fragment.applyCachedLocation();
    }

    @Override
    public void onFail(CTLocation.CTLocationFailType failType) {
    }
}
