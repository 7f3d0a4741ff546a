/*
 * Forwards the zoom buttons to the map page's JavaScript zoomIn() and zoomOut() through
 * javascript: URLs, logging an action code per click. Views are matched by identity, so any other
 * view is ignored.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class OverseaHotelDetailMapActivity$6 implements View.OnClickListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$6(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.zoomInButton == view) {
            CtripActionLogUtil.logCode("c_map_bigger");
            this.activity.mapWebView.loadUrl("javascript:zoomIn()");
        } else if (this.activity.zoomOutButton == view) {
            CtripActionLogUtil.logCode("c_map_smaller");
            this.activity.mapWebView.loadUrl("javascript:zoomOut()");
        }
    }
}
