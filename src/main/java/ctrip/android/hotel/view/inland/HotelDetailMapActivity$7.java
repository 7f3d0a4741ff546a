/*
 * Callback for the hotel POI request: whatever the result flag, it sets loadStatus to 2, lets the
 * activity process the hotels, then posts message 3 so the handler fills the hotel list.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.util.nearby.SosoUrlCallback;

class HotelDetailMapActivity$7
  implements SosoUrlCallback
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$7(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  @Override
  public void onResult(boolean paramBoolean)
  {
    this.activity.loadStatus = 2;
    this.activity.onHotelPoiLoaded();
    this.activity.handler.sendEmptyMessage(3);
  }
}
