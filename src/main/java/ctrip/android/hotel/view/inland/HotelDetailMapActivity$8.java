/*
 * Callback for the nearby POI request: whatever the result flag, it sets loadStatus to 2, lets the
 * activity process the results, then posts message 2 so the handler fills the list.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.util.nearby.SosoUrlListener;

class HotelDetailMapActivity$8
  implements SosoUrlListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$8(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  @Override
  public void onResult(boolean paramBoolean)
  {
    this.activity.loadStatus = 2;
    this.activity.onNearbyPoiLoaded();
    this.activity.handler.sendEmptyMessage(2);
  }
}
