/*
 * Handler bound to a supplied Looper that reacts only to message 4096. For that message it reads
 * the activity's map center and, if there is one, passes the latitude and longitude as strings to
 * access$1200; every other message is ignored.
 */
package ctrip.android.hotel.view.inland;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ctrip.business.map.CtripLatLng;

class HotelListBaiduMapActivity$1 extends Handler {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$1(HotelListBaiduMapActivity hotellistbaidumapactivity, Looper looper) {
        super(looper);
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 4096: {
                CtripLatLng ctriplatlng = this.this$0.getMapCenter();
                // getMapCenter may return null, and then no call is made.
                if (ctriplatlng != null) {
                    HotelListBaiduMapActivity.access$1200(this.this$0, String.valueOf(ctriplatlng.latitude), String.valueOf(ctriplatlng.longitude));
                }
                break;
            }
        }
    }
}
