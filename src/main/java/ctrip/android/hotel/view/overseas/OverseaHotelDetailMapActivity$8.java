/*
 * Street-view URL callback for the hotel tab. On success it sets mapState 2, stores the cached URL
 * and posts message 3, which refreshes only the hotel tab. On failure it posts 7.
 */
package ctrip.android.hotel.view.overseas;

import ctrip.android.hotel.view.util.nearby.SosoUrlCallback;

class OverseaHotelDetailMapActivity$8 implements SosoUrlCallback {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$8(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onSosoUrlReady(boolean success) {
        if (success) {
            this.activity.mapState = 2;
            // Both fields are written before the post, so the handler reads the new values.
            this.activity.streetViewUrl = this.activity.poiCacheBean.sosoUrl;
            this.activity.handler.sendEmptyMessage(3);
            return;
        }
        this.activity.handler.sendEmptyMessage(7);
    }
}
