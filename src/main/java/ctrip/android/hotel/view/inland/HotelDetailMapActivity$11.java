/*
 * Toggles the POI panel from the list arrow button after logging the click. panelState 13 requests
 * 12 and 12 requests 13; any other value leaves the panel unchanged.
 */
package ctrip.android.hotel.view.inland;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailMapActivity$11
  implements View.OnClickListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$11(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onClick(View paramView)
  {
    CtripActionLogUtil.logCode("c_nearby_arrow");

    if (this.activity.panelState == 13)
      this.activity.setPanelState(12);
    else if (this.activity.panelState == 12)
      this.activity.setPanelState(13);
  }
}
