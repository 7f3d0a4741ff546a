/*
 * Sets the alignment of the activity's notice text from its line count: wrapped text is aligned
 * left and single-line text is centred.
 */
package ctrip.android.hotel.view.inland;

import android.view.Gravity;

import ctrip.foundation.util.LogUtil;

class HotelListMapActivity$12 implements Runnable {
    final /* synthetic */ HotelListMapActivity this$0;

    HotelListMapActivity$12(HotelListMapActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        LogUtil.e(
                ">>>>>>>>LineCount at HotelListMapActivity mMapShowInfo.getLineCount = "
                        + this$0.noticeText.getLineCount());
        // TextView.getLineCount returns 0 before layout, so running this too early takes the
        // centred branch.
        if (this$0.noticeText.getLineCount() > 1) {
            this$0.noticeText.setGravity(Gravity.LEFT);
        } else {
            this$0.noticeText.setGravity(Gravity.CENTER);
        }
    }
}
