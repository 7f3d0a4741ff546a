/*
 * Runnable that logs the line count of mapShowInfo and sets its gravity from that count: 3 when
 * the text has more than one line, 17 otherwise.
 */
package ctrip.android.hotel.view.inland;

import ctrip.foundation.util.LogUtil;

class HotelListBaiduMapActivity$7 implements Runnable {

    final /* synthetic */ HotelListBaiduMapActivity this$0;

    HotelListBaiduMapActivity$7(HotelListBaiduMapActivity hotellistbaidumapactivity) {
        this.this$0 = hotellistbaidumapactivity;
    }

    @Override
    public void run() {
        LogUtil.e((new StringBuilder(">>>>>>>>LineCount at HotelListMapActivity mMapShowInfo.getLineCount = ")).append(this.this$0.mapShowInfo.getLineCount()).toString());
        // A count of exactly 1 takes the else branch, and so does 0, which TextView reports before
        // a layout exists.
        if (this.this$0.mapShowInfo.getLineCount() > 1) {
            this.this$0.mapShowInfo.setGravity(3);
            return;
        } else {
            this.this$0.mapShowInfo.setGravity(17);
            return;
        }
    }
}
