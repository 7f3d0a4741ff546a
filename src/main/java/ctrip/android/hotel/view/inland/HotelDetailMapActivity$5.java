/*
 * Location callbacks used when routing needs a fresh fix. A coordinate removes the
 * location_info_dialog fragment and starts navigation to the hotel from it. A failure removes the
 * same dialog and shows the failed-to-locate toast. Geo address and city results only call through
 * to the base listener.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.base.core.util.CommonUtil;
import ctrip.foundation.util.LogUtil;

class HotelDetailMapActivity$5 extends CTLocationListener
{
  final HotelDetailMapActivity activity;

  HotelDetailMapActivity$5(HotelDetailMapActivity paramHotelDetailMapActivity)
  {
    this.activity = paramHotelDetailMapActivity;
  }

  public void onCoordinateSuccess(CTCoordinate2D paramCTCoordinate2D)
  {
    super.onCoordinateSuccess(paramCTCoordinate2D);
    LogUtil.d("robin,lbs success. remove dialog");
    CtripFragmentExchangeController.removeFragment(this.activity.getSupportFragmentManager(), "location_info_dialog");
    this.activity.navigateToHotel(paramCTCoordinate2D);
  }

  public void onGeoAddressSuccess(CTGeoAddress paramCTGeoAddress)
  {
    super.onGeoAddressSuccess(paramCTGeoAddress);
  }

  public void onLocationCtripCity(CTCtripCity paramCTCtripCity)
  {
    super.onLocationCtripCity(paramCTCtripCity);
  }

  public void onLocationFail(CTLocation.CTLocationFailType paramCTLocationFailType)
  {
    super.onLocationFail(paramCTLocationFailType);
    CtripFragmentExchangeController.removeFragment(this.activity.getSupportFragmentManager(), "location_info_dialog");
    CommonUtil.showToast(this.activity.getString(R.string.hotel_failed_to_locate));
  }
}
