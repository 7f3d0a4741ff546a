/*
 * Click handler for the map screen's buttons, calling back into the owning activity. Back logs and
 * finishes the activity. Route logs and navigates from the cached coordinate, or starts locating
 * first when no usable fix is cached. Street view logs and opens the street view, and other view
 * ids are ignored.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailMapActivity$1
  implements View.OnClickListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$1(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.btn_map_back)
    {
      CtripActionLogUtil.logCode("c_back");
      this.activity.finish();
    }
    else if (i == R.id.btn_map_route)
    {
      CtripActionLogUtil.logCode("c_route");

      // A missing coordinate or a latitude of -180 counts as no fix. The cached coordinate is
      // fetched again for each check and for the navigation call.
      if ((CTLocationUtil.getCachedCoordinate() == null) || (CTLocationUtil.getCachedCoordinate().latitude == -180.0D))
        this.activity.startLocating2();
      else
        this.activity.navigateToHotel(CTLocationUtil.getCachedCoordinate());
    }
    else if (i == R.id.btn_map_street_view)
    {
      CtripActionLogUtil.logCode(" c_street_space");
      this.activity.openStreetView();
    }
  }
}
