/*
 * Passes the arrival time index picked in the selector straight to the fragment's
 * onArriveTimeSelected; no mapping happens here.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.ArriveTimeSelectListener;

class HotelOrderFragmentV2$29 implements ArriveTimeSelectListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$29(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onIndexSelected(int index) {
      this.fragment.onArriveTimeSelected(index);
   }
}
