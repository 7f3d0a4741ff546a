package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationListener;

/**
 * The user's position, located when the order fill page opens (HotelOrderFragmentV2.requestLocation):
 * its coordinate goes into the order (latitude/longitude), sent with the order.
 */
class LocationCallback extends CTLocationListener {

    private final HotelOrderFragmentV2 fragment;

    LocationCallback(HotelOrderFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
        if (coordinate == null || fragment.orderCacheBean == null) {
            return;
        }
        fragment.orderCacheBean.latitude = String.valueOf(coordinate.latitude);
        fragment.orderCacheBean.longitude = String.valueOf(coordinate.longitude);
    }
}
