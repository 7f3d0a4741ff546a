/*
 * Turns any refresh request from the widget into a call to the fragment's
 * refreshAfterOptionChange, and does nothing else.
 */
package ctrip.android.hotel.view.inland.fragment;

class HotelOrderFragmentV2$5 implements RefreshListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$5(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onRefresh() {
      this.fragment.refreshAfterOptionChange();
   }
}
