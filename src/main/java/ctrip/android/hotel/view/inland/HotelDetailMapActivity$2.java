/*
 * Handles a tap on a nearby-facility row by selecting the matching facility on the map. The row
 * position indexes both the facility list for the current poiType and the activity's POI marker
 * list, so the two must keep the same order. The panel is collapsed, the list is scrolled to the
 * row, and the marker is highlighted and centred. For type 24 the marker's info window is also
 * shown.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;
import android.widget.AdapterView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

class HotelDetailMapActivity$2
  implements AdapterView.OnItemClickListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$2(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    CtripActionLogUtil.logCode("c_nearby_item");
    ArrayList<HotelNearbyFacilityInformationViewModel> localArrayList = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType);

    // The position must be valid in both lists; a missing or empty list, or a position beyond
    // either list, ignores the tap.
    if ((localArrayList == null) || (localArrayList.isEmpty()) || (paramInt < 0) || (paramInt >= localArrayList.size()))
    {
      return;
    }
    ArrayList localArrayList1 = this.activity.getPoiMarkers();

    if ((localArrayList1 == null) || (localArrayList1.isEmpty()) || (paramInt < 0) || (paramInt >= localArrayList1.size()))
      return;
    // An expanded panel (13) is collapsed to 12 first, while a collapsed panel stays as it is.
    if (this.activity.panelState == 13)
      this.activity.setPanelState(12);
    this.activity.scrollToPoi(paramInt);

    Marker localMarker = (Marker)localArrayList1.get(paramInt);
    HotelNearbyFacilityInformationViewModel  localHotelNearbyFacilityInformationViewModel = localArrayList.get(paramInt);

    // A null marker or model at that position stops here, after the list has already scrolled.
    if ((localMarker == null) || (localHotelNearbyFacilityInformationViewModel == null))
      return;
    this.activity.updateSelectedMarker(localMarker, localHotelNearbyFacilityInformationViewModel);
    if (this.activity.poiType == 24)
      localMarker.showInfoWindow();
    LatLng localLatLng = new LatLng(Double.valueOf(localHotelNearbyFacilityInformationViewModel.latitude).doubleValue(), Double.valueOf(localHotelNearbyFacilityInformationViewModel.longitude).doubleValue());
    this.activity.setMapCenter(localLatLng);
  }
}
