/*
 * Handles a tap on the map by logging the tapped coordinate and closing the activity's open info
 * window.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;

import ctrip.foundation.util.LogUtil;

class HotelListMapActivity$10 implements AMap.OnMapClickListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$10(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    public void onMapClick(LatLng latLng) {
        // latLng.toString() is called directly, so this relies on the map passing a non-null
        // coordinate.
        LogUtil.d("HotelListMapActivity  --- > setOnCameraChangeListener" + latLng.toString());
        this$0.hideInfoWindow();
    }
}
