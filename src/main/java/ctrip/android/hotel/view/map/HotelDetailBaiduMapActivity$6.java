/*
 * A Handler that runs map work posted by message code. Code 1 restores the POI selection, codes 2
 * and 3 both show the POI list, and code 6 refreshes the centre marker.
 */
package ctrip.android.hotel.view.map;

import android.os.Handler;
import android.os.Message;

class HotelDetailBaiduMapActivity$6 extends Handler
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$6(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        case 1:
            activity.restorePoiSelection();
            break;

        // Code 2 is posted by the POI cache callback and code 3 by the hotel list callback. Both
        // only show the list.
        case 2:
            activity.showPoiList();
            break;

        case 3:
            activity.showPoiList();
            break;

        case 6:
            activity.refreshCenterMarker();
            break;

        // Any other code goes to the base Handler, whose handleMessage does nothing.
        default:
            super.handleMessage(message);
            break;
        }
    }
}
