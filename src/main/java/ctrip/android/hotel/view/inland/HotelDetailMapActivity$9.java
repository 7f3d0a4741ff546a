/*
 * Camera listener for the map. It ignores movement while it is in progress and refreshes the zoom
 * buttons only once a camera change finishes.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.CameraPosition;

class HotelDetailMapActivity$9
  implements AMap.OnCameraChangeListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$9(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onCameraChange(CameraPosition paramCameraPosition)
  {
  }

  public void onCameraChangeFinish(CameraPosition paramCameraPosition)
  {
    this.activity.refreshZoomBtn();
  }
}
