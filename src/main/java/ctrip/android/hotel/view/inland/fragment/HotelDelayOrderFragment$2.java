/*
 * Coupon-selection listener. After a coupon is picked, it rebuilds the coupon section and then
 * removes the fragment tagged DiscountCoupon. The chosen coupon passed in is not read here.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;

class HotelDelayOrderFragment$2 implements CouponSelectionListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$2(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCouponSelected(final HotelCouponItemViewModel hotelCouponItemViewModel) {
        this.fragment.initCoupon();
        CtripFragmentExchangeController.removeFragment(this.fragment.getFragmentManager(), "DiscountCoupon");
    }
}
