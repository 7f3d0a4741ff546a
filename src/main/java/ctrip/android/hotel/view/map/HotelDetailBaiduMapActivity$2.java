/*
 * A Runnable that handles a marker tap using the markObject and markType entries in the marker's
 * extra bundle. Nearby-facility markers of hotel type open a hotel info window without an image.
 * Other nearby-facility markers go to dispatchMarkerClick, and cached POI markers open a POI info
 * window. Hotel and hotel-centre markers then also get showMarkerWindow.
 */
package ctrip.android.hotel.view.map;

import android.os.Bundle;

import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.base.logical.util.map.CtripMarker;

import java.io.Serializable;

class HotelDetailBaiduMapActivity$2
    implements Runnable
{

    final HotelDetailBaiduMapActivity activity;
    final CtripMarker marker;

    HotelDetailBaiduMapActivity$2(HotelDetailBaiduMapActivity activity, CtripMarker ctripmarker)
    {
        this.activity = activity;
        marker = ctripmarker;
    }

    @Override
    public void run()
    {
        Bundle bundle = marker.getExtraInfo();
        // A marker with no extra bundle is ignored.
        if (bundle != null)
        {
            Serializable serializable = bundle.getSerializable("markObject");
            String s = bundle.getString("markType");
            if (serializable instanceof HotelNearbyFacilityInformationViewModel)
            {
                // The equals call requires the bundle to carry a markType string.
                if (s.equals("poi_hotel_type"))
                {
                    activity.showHotelInfoWindow(marker, false, null);
                } else
                {
                    activity.dispatchMarkerClick(marker);
                }
            } else
            if (serializable instanceof HotelMapPoiCacheBean)
            {
                activity.showPoiInfoWindow(marker);
            }
            // This check runs after the type branch. So a hotel-type facility marker gets
            // showHotelInfoWindow first and then showMarkerWindow.
            if (s.equals("poi_hotel_type") || s.equals("hotel_center_marker_type"))
            {
                activity.showMarkerWindow(marker);
            }
        }
    }
}
