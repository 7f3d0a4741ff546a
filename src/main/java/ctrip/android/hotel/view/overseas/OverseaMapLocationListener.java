package ctrip.android.hotel.view.overseas;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.base.core.util.CommonUtil;

/**
 * The locating request of the overseas hotel map: closes the "location_info_dialog" progress
 * dialog, then offers navigation from the device's coordinate to the hotel, or tells the failure.
 */
class OverseaMapLocationListener extends CTLocationListener {

    private final OverseaHotelDetailMapActivity activity;

    OverseaMapLocationListener(OverseaHotelDetailMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "location_info_dialog");
        activity.showMapNavigationDialog(coordinate);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        // only a missing coordinate matters here; address or city failures come after a coordinate
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress
                || failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
            return;
        }
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "location_info_dialog");
        CommonUtil.showToast(activity.getString(R.string.hotel_map_cannot_get_current_position));
    }
}
