/*
 * A location listener used after the route button found no usable cached position. A coordinate
 * removes the location_info_dialog fragment and opens the navigation dialog at that position. A
 * failure removes the same fragment and shows a toast. Address and city results are only passed to
 * the base listener.
 */
package ctrip.android.hotel.view.map;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.base.core.util.CommonUtil;

class HotelDetailBaiduMapActivity$7 extends CTLocationListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$7(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D ctcoordinate2d)
    {
        // Every override calls super first, so the base listener's handling runs before this
        // activity's.
        super.onCoordinateSuccess(ctcoordinate2d);
        // The location dialog is removed before the navigation dialog opens, so the two are not
        // shown together.
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "location_info_dialog");
        activity.showNavigationDialog(ctcoordinate2d);
    }

    @Override
    public void onGeoAddressSuccess(CTGeoAddress ctgeoaddress)
    {
        super.onGeoAddressSuccess(ctgeoaddress);
    }

    @Override
    public void onLocationCtripCity(CTCtripCity ctctripcity)
    {
        super.onLocationCtripCity(ctctripcity);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType ctlocationfailtype)
    {
        super.onLocationFail(ctlocationfailtype);
        // The same fragment is removed on failure too, so locating closes it whichever way it
        // ends.
        CtripFragmentExchangeController.removeFragment(activity.getSupportFragmentManager(), "location_info_dialog");
        CommonUtil.showToast(activity.getString(2131298267));
    }
}
