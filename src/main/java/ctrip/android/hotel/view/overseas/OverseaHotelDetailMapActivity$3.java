/*
 * Follows the nearby-places sliding panel. Expanding and collapsing each log an action code, swap
 * the list button's arrow icon and record the state in panelMode: 13 for expanded, 12 for
 * collapsed. The toggle, item-click and tab listeners read this field to choose their next step.
 * Slide, anchor and hide events are only written to the debug log.
 */
package ctrip.android.hotel.view.overseas;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.SlidingPanelListener;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;

class OverseaHotelDetailMapActivity$3 implements SlidingPanelListener {
    final OverseaHotelDetailMapActivity activity;

    OverseaHotelDetailMapActivity$3(OverseaHotelDetailMapActivity mapActivity) {
        this.activity = mapActivity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        LogUtil.d("OverseaHotelDetailMapActivity", "onPanelSlide, offset " + slideOffset);
    }

    @Override
    public void onPanelExpanded(View panel) {
        LogUtil.d("OverseaHotelDetailMapActivity", "onPanelExpanded");
        CtripActionLogUtil.logCode("c_nearby_arrow");
        this.activity.openListButton.setSvgSrc(R.raw.hotel_map_poi_icon_arrowdown, this.activity);
        // Anchored and hidden events leave panelMode unchanged, so it keeps the last expand or
        // collapse.
        this.activity.panelMode = 13;
    }

    @Override
    public void onPanelCollapsed(View panel) {
        LogUtil.d("OverseaHotelDetailMapActivity", "onPanelCollapsed");
        CtripActionLogUtil.logCode("c_nearby_arrow");
        this.activity.openListButton.setSvgSrc(R.raw.hotel_map_poi_icon_arrowup, this.activity);
        this.activity.panelMode = 12;
    }

    @Override
    public void onPanelAnchored(View panel) {
        LogUtil.d("OverseaHotelDetailMapActivity", "onPanelAnchored");
    }

    @Override
    public void onPanelHidden(View panel) {
        LogUtil.d("OverseaHotelDetailMapActivity", "onPanelHidden");
    }
}
