/*
 * Passes a tapped POI list row to the activity by its adapter position. The clicked view and the
 * row id are ignored.
 */
package ctrip.android.hotel.view.map;

import android.view.View;
import android.widget.AdapterView;

class HotelDetailBaiduMapActivity$13
    implements AdapterView.OnItemClickListener
{

    final HotelDetailBaiduMapActivity activity;

    HotelDetailBaiduMapActivity$13(HotelDetailBaiduMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        activity.onPoiItemClick(i);
    }
}
