/*
 * Routes a check-in contact position change from the contacts widget: in booking mode
 * (isNotBookingMode false) the fragment updates for the chosen position, otherwise it opens the
 * address book.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.view.OrderCheckinContactsClickListener;

class HotelOrderFragmentV2$25 implements OrderCheckinContactsClickListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$25(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPositionChanged(boolean checked, int position) {
      if (!this.fragment.isNotBookingMode()) {
         HotelOrderFragmentV2.handlePositionChanged(this.fragment, position);
      } else {
         this.fragment.openAddressBook();
      }

   }
}
