/*
 * Reverse-geocodes the cached latitude and longitude. When an address is found, it posts a
 * MapAddressRunnable to the activity handler with the animate flag, the address text and the
 * captured latLng.
 */
package ctrip.android.hotel.view.inland;

import com.amap.api.maps2d.model.LatLng;

import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

class HotelListMapActivity$4 implements Runnable {
    final /* synthetic */ HotelListMapActivity this$0;
    final /* synthetic */ boolean val$animate;
    final /* synthetic */ LatLng val$latLng;

    HotelListMapActivity$4(HotelListMapActivity this$0, boolean animate, LatLng latLng) {
        this.this$0 = this$0;
        this.val$animate = animate;
        this.val$latLng = latLng;
    }

    @Override
    public void run() {
        CTGeoAddress geoAddress = CTLocationUtil.getAddrByCoordinate(
                CtripBaseApplication.getInstance(), StringUtil.toDouble(this$0.cacheBean.latitude),
                StringUtil.toDouble(this$0.cacheBean.longitude));
        if (geoAddress != null) {
            String address = geoAddress.formattedAddress;
            // Posting through the handler moves the map update onto the handler's looper; if no
            // address is found, nothing is posted.
            this$0.handler.post(new MapAddressRunnable(this$0, val$animate, address, val$latLng));
        }
    }
}
