/*
 * Street-view URL listener for the other tabs. On success it sets mapState 2, stores the cached
 * URL and posts message 2, which skips the hotel tab. On failure it posts 7 for the no-result
 * dialog.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.view.util.nearby.SosoUrlListener;

class OverseaHotelDetailMapActivity$9 implements SosoUrlListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$9(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onSosoUrlReady(boolean success) {
        if (!success) {
            this.activity.handler.sendEmptyMessage(7);
            return;
        }
        this.activity.mapState = 2;
        this.activity.streetViewUrl = this.activity.poiCacheBean.sosoUrl;
        this.activity.handler.sendEmptyMessage(2);
    }
}
