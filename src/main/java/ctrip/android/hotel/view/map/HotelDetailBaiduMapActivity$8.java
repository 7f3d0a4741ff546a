/*
 * Handles taps on the POI type buttons. Fast repeat taps are ignored, and the tapped button is
 * mapped to a POI type. A tap on the current type while the panel is in state 13 is skipped.
 * Otherwise it requests that type's data, updates the tab and button selection, refreshes the
 * list, and posts message 6.
 */
package ctrip.android.hotel.view.map;

import android.view.View;

import ctrip.business.util.CheckDoubleClick;

class HotelDetailBaiduMapActivity$8
    implements View.OnClickListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$8(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (CheckDoubleClick.isFastDoubleClick())
        {
            return;
        }
        int i = activity.getPoiTypeByViewId(view.getId());
        // nothing to do when the same type is chosen while the panel is collapsed
        if (activity.poiType == i && activity.panelState == 13)
        {
            return;
        }
        activity.requestPoiData(i);
        activity.onPoiTabClick(view, i);
        activity.onPoiButtonSelected(view, i);
        activity.refreshPoiList();
        // Message 6 refreshes the centre marker 100 ms later, after every step above has returned.
        activity.handler.sendEmptyMessageDelayed(6, 100L);
    }
}
