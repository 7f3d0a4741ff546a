package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationUtil;

/**
 * Puts the user's position, as located, into the extend order of HotelDelayOrderFragment. When
 * locating fails the cached coordinate is used, so the order still has a position to send.
 */
class LocationResultListener extends CTLocationListener {
    private final HotelDelayOrderFragment fragment;

    LocationResultListener(HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
        super.onCoordinateSuccess(coordinate);
        setPosition(coordinate);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        super.onLocationFail(failType);
        setPosition(CTLocationUtil.getCachedCoordinate());
    }

    private void setPosition(CTCoordinate2D coordinate) {
        if (coordinate != null && fragment.orderCache != null) {
            fragment.orderCache.latitude = String.valueOf(coordinate.latitude);
            fragment.orderCache.longitude = String.valueOf(coordinate.longitude);
        }
    }
}
