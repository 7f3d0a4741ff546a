/*
 * Listens for a hotel marker's image load. When loading completes with a bitmap, it shows the
 * hotel info window with that image, hides the map's current info window, and then calls
 * showMarkerWindow. Cancelled, failed and started loads do nothing.
 */
package ctrip.android.hotel.view.map;

import android.graphics.Bitmap;
import android.view.View;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.base.logical.util.map.CtripMarker;

class HotelDetailBaiduMapActivity$5
    implements ImageLoadingListener
{

    final HotelDetailBaiduMapActivity activity;
    final CtripMarker marker;

    HotelDetailBaiduMapActivity$5(HotelDetailBaiduMapActivity activity, CtripMarker ctripmarker)
    {
        this.activity = activity;
        marker = ctripmarker;
    }

    public void onLoadingCancelled(String s, View view)
    {
    }

    public void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // A null bitmap leaves the map exactly as it was, with no window change.
        if (bitmap != null)
        {
            activity.showHotelInfoWindow(marker, true, bitmap);
            activity.mBaiduMap.hideInfoWindow();
            activity.showMarkerWindow(marker);
        }
    }

    public void onLoadingFailed(String s, View view, FailReason failreason)
    {
    }

    public void onLoadingStarted(String s, View view)
    {
    }
}
