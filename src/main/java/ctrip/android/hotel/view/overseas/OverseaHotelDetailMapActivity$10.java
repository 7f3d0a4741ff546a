/*
 * Handles the map footer buttons, logging an action code first on each path. The route button
 * opens destination choice from the cached location, or asks for a location when none is usable.
 * The street-view button opens street view.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class OverseaHotelDetailMapActivity$10 implements View.OnClickListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$10(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_map_route_footer) {
            CtripActionLogUtil.logCode("c_route");
            // A null coordinate and a latitude of -180.0 are both treated as no usable fix, so
            // either one leads to a location request.
            if (CTLocationUtil.getCachedCoordinate() != null && CTLocationUtil.getCachedCoordinate().latitude != -180.0) {
                this.activity.showSelectDestinationDialog(CTLocationUtil.getCachedCoordinate());
            } else {
                this.activity.requestLocation();
            }
        } else if (view.getId() == R.id.btn_map_street_view) {
            CtripActionLogUtil.logCode("c_street_space");
            this.activity.openStreetView();
        }
    }
}
