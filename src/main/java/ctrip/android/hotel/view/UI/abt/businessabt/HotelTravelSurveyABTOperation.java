/*
 * Handles the travel survey experiment by always reporting version B, so HotelABTBusiness calls
 * only doAbTestB.
 */
package ctrip.android.hotel.view.UI.abt.businessabt;

import android.content.Context;
import android.view.View;

import ctrip.android.hotel.view.UI.abt.HotelBaseABTOperation;
import ctrip.android.hotel.view.UI.inquire.HotelInquireMainView;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

public class HotelTravelSurveyABTOperation extends HotelBaseABTOperation {
    @Override
    public String[] getABVerstion(String abtName) {
        return new String[]{"B"};
    }

    @Override
    public void doAbTestB(Context context, View   v, Object... objects) {
        // Only a HotelInquireMainCacheBean as the first extra argument builds the inquire main
        // view over the given view; any other input does nothing.
        if (objects.length > 0 && objects[0] instanceof HotelInquireMainCacheBean) {
            HotelInquireMainCacheBean intent = (HotelInquireMainCacheBean) objects[0];
            new HotelInquireMainView(v, intent);
        }
    }
}
