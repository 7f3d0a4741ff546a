/*
 * Handles a coupon pick by refreshing the order first, then dismissing the fragment tagged
 * DiscountCoupon, so the refreshed totals are in place when the coupon screen closes.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;

class HotelOrderFragmentV2$27 implements CouponSelectListener {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$27(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onCouponSelected(HotelCouponItemViewModel coupon) {
      this.fragment.refreshAfterOptionChange();
      HotelOrderFragmentV2.dismissFragmentByTag(this.fragment, "DiscountCoupon");
   }
}
