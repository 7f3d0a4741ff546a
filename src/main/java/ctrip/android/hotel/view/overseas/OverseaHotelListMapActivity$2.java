/*
 * Runnable that recenters the web map on a stored point at a given zoom level by loading a
 * setMapCenterAndZoom script call.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.view.inland.model.LatLng;

class OverseaHotelListMapActivity$2 implements Runnable {
    final /* synthetic */ OverseaHotelListMapActivity activity;
    final LatLng center;
    final int zoom;

    OverseaHotelListMapActivity$2(OverseaHotelListMapActivity overseaHotelListMapActivity, LatLng latLng, int i) {
        this.activity = overseaHotelListMapActivity;
        this.center = latLng;
        this.zoom = i;
    }

    @Override
    public void run() {
        // center must be non-null by the time this runs, or reading its latitude throws.
        this.activity.mapView.loadUrl("javascript:setMapCenterAndZoom(" + this.center.latitude + "," + this.center.longitude + "," + this.zoom + ")");
    }
}
