/*
 * Handler for the map screen's staged updates, keyed by message number. Message 1 adds the
 * location marker in mode 1, shows or hides the drag panel and clicks the tab for the initial
 * poiType. Messages 2 and 3 follow the nearby and hotel POI loads: they set their flags, then fill
 * markers and list. Whenever data was filled they queue message 6, which re-adds the location
 * marker in mode 2.
 */
package ctrip.android.hotel.view.inland;

import android.os.Handler;
import android.os.Message;

import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

import java.util.ArrayList;

class HotelDetailMapActivity$4 extends Handler
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$4(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      this.activity.addLocationMarker(1);
      this.activity.locationMarker.showInfoWindow();
      // Visibility values: 0 is View.VISIBLE and 8 is View.GONE.
      int i;
      if (this.activity.showPoiSearch)
        i = 0;
      else {
        i = 8;
      }
      this.activity.dragView.setVisibility(i);
      // Clicking the tab replays the normal tab handler, so the initial poiType opens its list as
      // if the user chose it; -1 or an unlisted value selects no tab.
      if (this.activity.poiType != -1)
        switch (this.activity.poiType)
        {
        case 19:
          this.activity.trafficTab.performClick();
          break;
        case 20:
          this.activity.dinnerTab.performClick();
          break;
        case 21:
          this.activity.funTab.performClick();
          break;
        case 22:
          this.activity.viewspotTab.performClick();
          break;
        case 23:
          this.activity.shoppingTab.performClick();
          break;
        case 24:
          this.activity.hotelTab.performClick();
          break;
        default:
          break;
        }
      break;
    case 2:
      // Set before the data check, so from now on the tab handler passes false to
      // setListEmptyState for non-hotel types.
      this.activity.locationRequested = true;
      // Acts only when a non-hotel type is current. With an empty list only the empty state is set
      // and message 6 is not queued.
      if ((this.activity.poiType != -1) && (this.activity.poiType != 24))
      {
        ArrayList<HotelNearbyFacilityInformationViewModel> localArrayList1 = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType);
        if ((localArrayList1 != null) && (!localArrayList1.isEmpty()))
        {
          this.activity.showPoiMarkers(this.activity.poiType);
          this.activity.poiAdapter.setData(localArrayList1);
          this.activity.handler.sendEmptyMessageDelayed(6, 0L);
          break;
        }
        this.activity.setListEmptyState(false);
      }
      break;
    case 3:
      // Same flow as message 2, but for type 24, the value the hotel tab sets; hotelRequestPending
      // steers the tab handler's empty state for that type.
      this.activity.hotelRequestPending = true;
      if (this.activity.poiType == 24)
      {
        ArrayList<HotelNearbyFacilityInformationViewModel> localArrayList2 = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType);
        if ((localArrayList2 != null) && (!localArrayList2.isEmpty()))
        {
          this.activity.showPoiMarkers(this.activity.poiType);
          this.activity.poiAdapter.setData(localArrayList2);
          this.activity.handler.sendEmptyMessageDelayed(6, 0L);
          break;
        }
        this.activity.setListEmptyState(false);
      }
      break;
    case 6:
      this.activity.addLocationMarker(2);
      this.activity.locationMarker.showInfoWindow();
      break;
    default:
      super.handleMessage(paramMessage);
      break;
    }
  }
}
