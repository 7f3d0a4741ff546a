/*
 * A click listener for the detail map's buttons that tells them apart by view id. Back logs the
 * tap and finishes the activity. Route logs the tap, then opens the navigation dialog if there is
 * a usable cached coordinate, or starts locating if there isn't. Street view logs the tap and
 * opens street view.
 */
package ctrip.android.hotel.view.map;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDetailBaiduMapActivity$1
    implements View.OnClickListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$1(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        int i = view.getId();
        if (i == 2131626098)
        {
            CtripActionLogUtil.logCode("c_back");
            activity.finish();
        } else
        if (i == 2131626099)
        {
            CtripActionLogUtil.logCode("c_route");
            // a latitude of -180 marks an unusable cached coordinate
            if (CTLocationUtil.getCachedCoordinate() != null && CTLocationUtil.getCachedCoordinate().latitude != -180D)
            {
                activity.showNavigationDialog(CTLocationUtil.getCachedCoordinate());
            } else
            {
                // With no usable cached position, locating starts instead, and no dialog opens
                // here. A location listener such as HotelDetailBaiduMapActivity$7 opens it once a
                // coordinate arrives.
                activity.startLocating2();
            }
        } else
        if (i == R.id.btn_map_street_view)
        {
            CtripActionLogUtil.logCode(" c_street_space");
            activity.openStreetView();
        }
    }
}
