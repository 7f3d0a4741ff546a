/*
 * Receives logged-in coupon taps from CouponListRenderer: pickupCoupon first, then logPickup with
 * the tapped entity.
 */
package ctrip.android.hotel.view.UI.list.coupon;

import ctrip.android.hotel.contract.model.HotelCouponEntity;

public interface CouponPickupCallback {

    void logPickup(HotelCouponEntity coupon);

    void pickupCoupon();

}
