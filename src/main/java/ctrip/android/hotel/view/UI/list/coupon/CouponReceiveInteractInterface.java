/*
 * Callbacks asking a host to refresh coupon data or its page.
 */
package ctrip.android.hotel.view.UI.list.coupon;

public interface CouponReceiveInteractInterface {

    void requestRefreshCouponInfo();

    void requestRefreshHostPage();
}
