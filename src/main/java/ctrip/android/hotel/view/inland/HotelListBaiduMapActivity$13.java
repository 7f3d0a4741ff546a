/*
 * Runnable that reverse-geocodes the latitude and longitude stored in the activity's cacheBean. It
 * then posts an AddressResultRunnable to the activity's handler, carrying the flag, the address
 * and the coordinate captured at construction.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.map.CtripLatLng;
import ctrip.foundation.util.StringUtil;

class HotelListBaiduMapActivity$13 implements Runnable {

    final /* synthetic */ HotelListBaiduMapActivity this$0;
    final /* synthetic */ boolean val$flag;
    final /* synthetic */ CtripLatLng val$latLng;

    HotelListBaiduMapActivity$13(HotelListBaiduMapActivity hotellistbaidumapactivity, boolean flag, CtripLatLng ctriplatlng) {
        this.this$0 = hotellistbaidumapactivity;
        val$flag = flag;
        val$latLng = ctriplatlng;
    }

    @Override
    public void run() {
        CTGeoAddress ctgeoaddress = CTLocationUtil.getAddrByCoordinate(StringUtil.toDouble(this.this$0.cacheBean.latitude), StringUtil.toDouble(this.this$0.cacheBean.longitude));
        if (ctgeoaddress != null) {
            String address = ctgeoaddress.formattedAddress;
            // Nothing is posted when the lookup returns null.
            this.this$0.handler.post(new AddressResultRunnable(this.this$0, val$flag, address, val$latLng));
        }
    }
}
