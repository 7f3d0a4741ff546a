/*
 * Click handler for the POI category tabs. It maps the tab to a poiType from 19 to 24, loads that
 * type and refills the list. Fast repeat clicks are dropped, and clicking the current type while
 * the panel is expanded (13) does nothing. An empty list shows a non-initial empty state once the
 * matching request has answered, and the initial state otherwise. Message 6 re-adds the location
 * marker 100 ms later.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.nearby.NearbyFacilityUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.ArrayList;

class HotelDetailMapActivity$6
  implements View.OnClickListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$6(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onClick(View paramView)
  {
    if (CheckDoubleClick.isFastDoubleClick())
      return;
    // Set before any early exit below, for the activity to read.
    this.activity.initialized = true;
    // A view id that matches no tab leaves type 0, which still goes through the load.
    int i = 0;
    int j = paramView.getId();

    if (j == R.id.hotel_poi_traffic)
    {
      CtripActionLogUtil.logCode("c_traffic");
      i = 19;
    }
    else if (j == R.id.hotel_poi_dinner)
    {
      CtripActionLogUtil.logCode("c_meal");
      i = 20;
    }
    else if (j == R.id.hotel_poi_fun)
    {
      CtripActionLogUtil.logCode("c_entertainment");
      i = 21;
    }
    else if (j == R.id.hotel_poi_viewspot)
    {
      CtripActionLogUtil.logCode("c_spot");
      i = 22;
    }
    else if (j == R.id.hotel_poi_shopping)
    {
      CtripActionLogUtil.logCode("c_shopping");
      i = 23;
    }
    else if (j == R.id.hotel_poi_hotel)
    {
      CtripActionLogUtil.logCode("c_hotel");
      i = 24;
    }

    if ((this.activity.poiType == i) && (this.activity.panelState == 13)) {
      return;
    }

    // The list below is read for activity.poiType rather than i, so it reflects whatever these
    // three calls set.
    this.activity.loadPoiData(i);
    this.activity.onPoiTabClick(paramView, i);
    this.activity.selectPoiTab(paramView, i);
    ArrayList<HotelNearbyFacilityInformationViewModel> localArrayList = NearbyFacilityUtil.getFacilityList(this.activity.poiCacheBean, this.activity.poiType);

    if ((localArrayList == null) || (localArrayList.isEmpty())) {
      // The hotel tab waits on hotelRequestPending and the other tabs on locationRequested; the
      // handler sets these in messages 3 and 2.
      if ((this.activity.poiType == 24) && (this.activity.hotelRequestPending))
        this.activity.setListEmptyState(false);
      else if ((this.activity.poiType != 24) && (this.activity.locationRequested))
        this.activity.setListEmptyState(false);
      else {
        this.activity.setListEmptyState(true);
      }
      this.activity.poiAdapter.clearData();
    } else {
      this.activity.poiAdapter.setData(localArrayList);
      this.activity.poiListView.setSelection(0);
    }

    this.activity.handler.sendEmptyMessageDelayed(6, 100L);
  }
}
