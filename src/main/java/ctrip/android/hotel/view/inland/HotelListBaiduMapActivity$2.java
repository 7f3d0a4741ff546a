/*
 * Click listener for a map marker's info window that reads the hotel stored with the marker and
 * hands it to access$800.
 */
package ctrip.android.hotel.view.inland;

import android.os.Bundle;

import com.baidu.mapapi.map.InfoWindow;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.logical.util.map.CtripMarker;

import java.io.Serializable;

class HotelListBaiduMapActivity$2 implements InfoWindow.OnInfoWindowClickListener {

    final /* synthetic */ HotelListBaiduMapActivity this$0;
    final /* synthetic */ CtripMarker val$marker;

    HotelListBaiduMapActivity$2(HotelListBaiduMapActivity hotellistbaidumapactivity, CtripMarker ctripmarker) {
        this.this$0 = hotellistbaidumapactivity;
        this.val$marker = ctripmarker;
    }

    public void onInfoWindowClick() {
        Bundle bundle = this.val$marker.getExtraInfo();
        // A marker without extra info does nothing when clicked. The same holds when its
        // markObject entry is missing or is not a WiseHotelInfoViewModel, and instanceof also
        // rejects null.
        if (bundle != null) {
            Serializable oject = bundle.getSerializable("markObject");
            if (oject instanceof WiseHotelInfoViewModel) {
                WiseHotelInfoViewModel wisehotelinfoviewmodel = (WiseHotelInfoViewModel) oject;
                HotelListBaiduMapActivity.access$800(this.this$0, wisehotelinfoviewmodel);
            }
        }
    }
}
