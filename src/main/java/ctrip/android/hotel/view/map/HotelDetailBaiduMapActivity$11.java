/*
 * Keeps the list arrow icon and the activity's panelState in step with the sliding panel.
 * Collapsing sets the down arrow and state 13, and expanding sets the up arrow and state 12.
 * Slide, anchor and hide events change nothing.
 */
package ctrip.android.hotel.view.map;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.view.SlidingPanelListener;

class HotelDetailBaiduMapActivity$11
    implements SlidingPanelListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$11(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View view, float f)
    {
    }

    @Override
    public void onPanelCollapsed(View view)
    {
        activity.openListIcon.setSvgSrc(R.raw.hotel_map_poi_icon_arrowdown, activity);
        // HotelDetailBaiduMapActivity$12 reads this value to pick the toggle direction, and
        // HotelDetailBaiduMapActivity$8 reads it to skip repeat taps.
        activity.panelState = 13;
    }

    @Override
    public void onPanelExpanded(View view)
    {
        activity.openListIcon.setSvgSrc(R.raw.hotel_map_poi_icon_arrowup, activity);
        activity.panelState = 12;
    }

    @Override
    public void onPanelAnchored(View view)
    {
    }

    @Override
    public void onPanelHidden(View view)
    {
    }
}
