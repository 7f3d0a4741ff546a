/*
 * Background thread that only posts an empty message to the owner's handler, so populateProducts
 * runs on the handler's thread rather than here.
 */
package ctrip.android.hotel.view.inland.fragment;

class ProductLoadThread extends Thread {
    final HotelOrderResultFoodAndGroupFragment owner;

    ProductLoadThread(HotelOrderResultFoodAndGroupFragment fragment) {
      owner = fragment;
    }

    public void run() {
      owner.handler.sendMessage(owner.handler.obtainMessage());
    }
}
