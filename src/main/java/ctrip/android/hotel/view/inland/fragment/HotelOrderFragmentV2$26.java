/*
 * Reacts to the guarantee dialog closing by showing the contact phone selector, then clearing the
 * fragment's isGuaranteeShown flag.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.widget.OnDialogDismissListener;

class HotelOrderFragmentV2$26 implements OnDialogDismissListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$26(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onDialogDismissed() {
      this.fragment.showContactPhoneSelector();
      this.fragment.isGuaranteeShown = false;
   }
}
