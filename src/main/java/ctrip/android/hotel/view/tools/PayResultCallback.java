package ctrip.android.hotel.view.tools;

import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;

/**
 * The result of the pay page opened by HotelPayUtil.startPay: paid through the app's pay or a
 * third party, failed, or cancelled.
 */
public interface PayResultCallback {
    void onPaySuccess(OrderPayResultDataModel result);

    /** @return whether the failure was handled */
    boolean onPayFailed(int errorCode);

    /** @return whether the cancel was handled */
    boolean onPayCancel(int cancelCode);

    void onThirdPaySuccess(OrderPayResultDataModel result);

    void onThirdPayFail();

    void onThirdPayCancel();
}
