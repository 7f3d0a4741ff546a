package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;

/**
 * A coupon was picked (and checked) on the coupon page (HotelOrderCouponUseFragment); it is the
 * order's selected coupon already.
 */
interface CouponSelectionListener {
    void onCouponSelected(HotelCouponItemViewModel selectedCoupon);
}
