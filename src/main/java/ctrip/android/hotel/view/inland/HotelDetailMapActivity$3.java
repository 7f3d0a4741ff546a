/*
 * Runs after a POI marker is tapped and uses the facility view model stored on the marker. A
 * marker without such an object is ignored. Otherwise the marker is shown as selected and the list
 * is scrolled to the facility's position. For facility type 24 the info window is opened as well.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.model.Marker;

import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

class HotelDetailMapActivity$3
  implements Runnable
{
  final HotelDetailMapActivity activity;
  final Marker marker;

  HotelDetailMapActivity$3(HotelDetailMapActivity paramHotelDetailMapActivity, Marker paramMarker)
  {
    this.activity = paramHotelDetailMapActivity;
    this.marker = paramMarker;
  }

  public void run()
  {
    Object localObject = this.marker.getObject();

    if ((localObject == null) || (!(localObject instanceof HotelNearbyFacilityInformationViewModel)))
      return;
    HotelNearbyFacilityInformationViewModel  localHotelNearbyFacilityInformationViewModel = (HotelNearbyFacilityInformationViewModel)localObject;
    this.activity.showSelectedMarker(this.marker, localHotelNearbyFacilityInformationViewModel);
    // lastIndexOf relies on the model's equals. A model absent from the list for the current
    // poiType gives -1, which is passed to scrollToPoi.
    int i = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType).lastIndexOf(localHotelNearbyFacilityInformationViewModel);
    this.activity.scrollToPoi(i);
    if (NearbyFacilityUtil.getFacilityType(localHotelNearbyFacilityInformationViewModel) == 24)
      this.marker.showInfoWindow();
  }
}
