/*
 * Toggles the POI panel when its arrow is tapped. It logs the tap, then requests state 12 when the
 * panel is in state 13, and state 13 when it is in state 12.
 */
package ctrip.android.hotel.view.map;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailBaiduMapActivity$12
    implements View.OnClickListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$12(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        CtripActionLogUtil.logCode("c_nearby_arrow");
        // Any panelState other than 12 or 13 leaves the panel unchanged, although the tap is still
        // logged.
        if (activity.panelState == 13)
        {
            activity.setPanelState(12);
        } else
        if (activity.panelState == 12)
        {
            activity.setPanelState(13);
        }
    }
}
