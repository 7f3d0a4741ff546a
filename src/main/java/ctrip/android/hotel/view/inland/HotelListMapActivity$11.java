/*
 * Handles a click on a hotel on the map by dropping fast repeat taps, logging the action code
 * "c_hotel_detail", and then passing the tapped hotel's view model to the activity's
 * onHotelItemClicked.
 */
package ctrip.android.hotel.view.inland;

import ctrip.android.hotel.view.util.map.OnMapHotelClickListener;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelListMapActivity$11 implements OnMapHotelClickListener {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$11(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onHotelClick(WiseHotelInfoViewModel model) {
        // A tap that CheckDoubleClick flags as a fast repeat is dropped before logging, so neither
        // the log nor onHotelItemClicked sees it.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            CtripActionLogUtil.logCode("c_hotel_detail");
            this$0.onHotelItemClicked(model);
        }
    }
}
