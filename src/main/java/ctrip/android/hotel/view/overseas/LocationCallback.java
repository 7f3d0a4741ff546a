package ctrip.android.hotel.view.overseas;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.base.core.util.CommonUtil;

/**
 * The locating request of the overseas maps: closes the progress dialog ("dialog_locating" on the
 * hotel list map, "location_info_dialog" on the hotel map). The list map then centers on the
 * device's coordinate, or offers to locate again; the hotel map offers navigation from the
 * device's coordinate to the hotel, or tells the failure.
 */
class LocationCallback extends CTLocationListener {

    private final FragmentActivity activity;
    private final String dialogTag;

    LocationCallback(OverseaHotelListMapActivity activity) {
        this.activity = activity;
        this.dialogTag = "dialog_locating";
    }

    LocationCallback(OverseaHotelDetailMapActivity activity) {
        this.activity = activity;
        this.dialogTag = "location_info_dialog";
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D coordinate) {
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), dialogTag);
        if (activity instanceof OverseaHotelListMapActivity) {
            ((OverseaHotelListMapActivity) activity).centerOnCoordinate(coordinate);
        } else {
            ((OverseaHotelDetailMapActivity) activity).showMapNavigationDialog(coordinate);
        }
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType failType) {
        // only a missing coordinate matters here; address or city failures come after a coordinate
        if (failType == CTLocation.CTLocationFailType.CTLocationFailTypeGeoAddress
                || failType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
            return;
        }
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), dialogTag);
        if (activity instanceof OverseaHotelListMapActivity) {
            ((OverseaHotelListMapActivity) activity).showLocateFailedDialog();
        } else {
            CommonUtil.showToast(activity.getString(R.string.hotel_map_cannot_get_current_position));
        }
    }
}
