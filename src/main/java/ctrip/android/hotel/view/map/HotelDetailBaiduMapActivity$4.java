/*
 * Opens hotel detail for the marker given at construction when its info window is tapped. A new
 * instance is needed for each marker, because the marker can't be changed afterwards.
 */
package ctrip.android.hotel.view.map;

import com.baidu.mapapi.map.InfoWindow;

import ctrip.base.logical.util.map.CtripMarker;

class HotelDetailBaiduMapActivity$4
    implements InfoWindow.OnInfoWindowClickListener
{

    final HotelDetailBaiduMapActivity activity;
    final CtripMarker marker;

    HotelDetailBaiduMapActivity$4(HotelDetailBaiduMapActivity activity, CtripMarker ctripmarker)
    {
        this.activity = activity;
        marker = ctripmarker;
    }

    public void onInfoWindowClick()
    {
        activity.openHotelDetail(marker);
    }
}
