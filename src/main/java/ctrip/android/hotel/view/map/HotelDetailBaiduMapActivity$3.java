/*
 * Opens hotel detail for the captured marker when its info window is tapped. The marker is fixed
 * when the listener is built, so each info window needs its own instance.
 */
package ctrip.android.hotel.view.map;

import com.baidu.mapapi.map.InfoWindow;

import ctrip.base.logical.util.map.CtripMarker;

class HotelDetailBaiduMapActivity$3
    implements InfoWindow.OnInfoWindowClickListener
{

    final HotelDetailBaiduMapActivity activity;
    final CtripMarker marker;

    HotelDetailBaiduMapActivity$3(HotelDetailBaiduMapActivity activity, CtripMarker ctripmarker)
    {
        this.activity = activity;
        marker = ctripmarker;
    }

    public void onInfoWindowClick()
    {
        activity.openHotelDetail(marker);
    }
}
