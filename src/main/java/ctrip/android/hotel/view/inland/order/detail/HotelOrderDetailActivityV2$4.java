/*
 * Listener for the smart lock request: on success it passes the returned string and the lock key
 * list to the second fragment; failure is ignored.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.sender.segmentLoad.lock.HotelIntelligentLockSenderTask$RequestListener;

import java.util.ArrayList;

class HotelOrderDetailActivityV2$4 implements HotelIntelligentLockSenderTask$RequestListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$4(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String s, ArrayList<LockKeyInfoModel> arraylist) {
        // With no second fragment the lock result is simply dropped.
        if (activity.secondFragment != null) {
        	activity.secondFragment.updateLockInfo(s, arraylist);
        }
    }
    @Override
    public void onFail() {
    }
}
