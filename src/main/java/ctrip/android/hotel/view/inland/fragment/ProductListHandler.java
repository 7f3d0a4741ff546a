/*
 * Calls populateProducts on the owning fragment for every message, whatever its content, on the
 * handler's looper thread.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Handler;
import android.os.Message;

class ProductListHandler extends Handler {
    final HotelOrderResultFoodAndGroupFragment owner;

    ProductListHandler(HotelOrderResultFoodAndGroupFragment fragment) {
      owner = fragment;
    }

    public void handleMessage(Message message) {
      owner.populateProducts();
    }
}
