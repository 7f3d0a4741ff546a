/*
 * Closes the price detail panel by removing the fragment tagged price_detial from the fragment's
 * manager; this tag must match the one used when the panel was added.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;

class HotelOrderFragmentV2$9 implements PriceDetailCloseListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$9(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPriceDetailClosed() {
      CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "price_detial");
   }
}
