/*
 * Handles clicks on the two zoom buttons by logging an action code and calling the matching zoom
 * function in the map's web page.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class OverseaHotelListMapActivity$1 implements View.OnClickListener {
    final /* synthetic */ OverseaHotelListMapActivity activity;

    OverseaHotelListMapActivity$1(OverseaHotelListMapActivity overseaHotelListMapActivity) {
        this.activity = overseaHotelListMapActivity;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so any other view passed in does nothing.
        if (this.activity.zoomInButton == v) {
            CtripActionLogUtil.logCode("c_map_bigger");
            this.activity.mapView.loadUrl("javascript:zoomIn()");
        } else if (this.activity.zoomOutButton == v) {
            CtripActionLogUtil.logCode("c_map_smaller");
            this.activity.mapView.loadUrl("javascript:zoomOut()");
        }
    }
}
