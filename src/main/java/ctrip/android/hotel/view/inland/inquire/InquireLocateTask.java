package ctrip.android.hotel.view.inland.inquire;

import android.Manifest;
import android.app.Activity;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.component.CtripBaseApplication;

/**
 * One locate of the core fragment's: asks for the location permission first when it is not held
 * (the fragment hands the answer back as its pending callback), then locates; the subclass says
 * what follows a located city or a failure.
 */
abstract class InquireLocateTask implements PendingLocationCallback {

    final HotelInquireCoreFragment fragment;

    InquireLocateTask(HotelInquireCoreFragment fragment) {
        this.fragment = fragment;
    }

    void execute() {
        if (HotelInquireCacheUtil.hasLocationPermission((Activity) fragment.getActivity())) {
            onSuccess();
        } else {
            fragment.pendingLocationCallback = this;
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onSuccess() {
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(new CTLocationListener() {
            @Override
            public void onLocationCtripCity(CTCtripCity city) {
                if (fragment.getActivity() != null) {
                    onLocated();
                }
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                if (fragment.getActivity() != null) {
                    onFail(failType);
                }
            }
        });
    }

    /** The position was located and matched to a city. */
    abstract void onLocated();
}
