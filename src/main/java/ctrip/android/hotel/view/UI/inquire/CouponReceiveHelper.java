/*
 * Each receive call builds a new request wrapper for the strategy id and sends it. The reply
 * arrives through one of the service callbacks, which hands the response bean to that wrapper and
 * then reports the wrapper's message. Success reports the wrapper's received flag; failure always
 * reports false.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;

import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.business.coupon.HotelGeneralCouponReceiveRequestWrapper;

/**
 * Claims one coupon (by its strategy id) for the logged-in user and reports the outcome to the
 * callback: the service's message, the coupon's id and whether it was received. A reply without a
 * response reports nothing, as with CouponReceiver.receiveGeneralCoupon.
 */
public class CouponReceiveHelper {

    public interface CouponReceiveCallback {
        void onResult(Activity activity, String message, int couponStrategyId, boolean received);
    }

    private CouponReceiveCallback callback;

    public void setCallback(CouponReceiveCallback callback) {
        this.callback = callback;
    }

    public void receive(final Activity activity, final int couponStrategyId) {
        // A new wrapper per call keeps the results of two receives from mixing.
        final HotelGeneralCouponReceiveRequestWrapper wrapper = new HotelGeneralCouponReceiveRequestWrapper(couponStrategyId);
        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (hotelSOTPResult == null || hotelSOTPResult.responseEntity == null) {
                    return;
                }
                // The wrapper handles the bean first; the message and the received flag are then
                // read from that same wrapper.
                wrapper.handle(hotelSOTPResult.responseEntity.getResponseBean());
                report(activity, wrapper.fetchResultMessage(), couponStrategyId, wrapper.isReceivedSucess());
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (hotelSOTPResult == null || hotelSOTPResult.responseEntity == null) {
                    return;
                }
                wrapper.handleFail(hotelSOTPResult.responseEntity.getResponseBean());
                // Whatever the failure bean holds, the outcome reported is not received.
                report(activity, wrapper.fetchResultMessage(), couponStrategyId, false);
            }
        }, activity);
    }

    /**
     * The callback is read when the reply arrives, not when receive is called, so one set in
     * between still gets the result; with none set, the result is dropped.
     */
    private void report(Activity activity, String message, int couponStrategyId, boolean received) {
        if (callback != null) {
            callback.onResult(activity, message, couponStrategyId, received);
        }
    }
}
