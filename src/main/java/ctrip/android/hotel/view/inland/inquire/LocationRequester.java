package ctrip.android.hotel.view.inland.inquire;

import android.Manifest;
import android.app.Activity;

import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.component.CtripBaseApplication;

/**
 * Locates the user for the title's "hotels nearby": asks for the location permission first when
 * it is not held (the title fragment's answer comes back on request code 100), then opens the
 * hotel list around the located position.
 */
class LocationRequester {

    private final HotelInquireBaseFragment fragment;

    LocationRequester(HotelInquireBaseFragment fragment) {
        this.fragment = fragment;
    }

    void startLocating() {
        if (!HotelInquireCacheUtil.hasLocationPermission((Activity) fragment.getActivity())) {
            fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            return;
        }
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(new CTLocationListener() {
            @Override
            public void onLocationCtripCity(CTCtripCity city) {
                if (fragment.getActivity() != null) {
                    HotelInquireCacheUtil.openNearbyHotelList(fragment.cacheBean, fragment.getActivity());
                }
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                onLocateFailed(failType);
            }
        });
    }

    /** Without a position the user is told that locating is not available. */
    void onLocateFailed(CTLocation.CTLocationFailType failType) {
        if (fragment.getActivity() != null) {
            HotelInquireCacheUtil.showLocationDisabled(fragment.getActivity());
        }
    }
}
