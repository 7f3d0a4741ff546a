package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.view.tools.PayResultCallback;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;

/**
 * The outcome of a pay page opened by HotelPayUtil.startPay, told the same way whether it was
 * paid through the app's pay or a third party: paid, failed or cancelled. Failures and cancels are
 * left to the pay page's own handling (not handled here).
 */
public abstract class HotelPayCallback implements PayResultCallback {

    public abstract void payCanceled();

    public abstract void paySucceed(OrderPayResultDataModel payResultDataModel);

    public abstract void payFailed();

    public abstract void betaTestPayModel();

    @Override
    public void onPaySuccess(OrderPayResultDataModel result) {
        paySucceed(result);
    }

    @Override
    public boolean onPayFailed(int errorCode) {
        payFailed();
        return false;
    }

    @Override
    public boolean onPayCancel(int cancelCode) {
        payCanceled();
        return false;
    }

    @Override
    public void onThirdPaySuccess(OrderPayResultDataModel result) {
        paySucceed(result);
    }

    @Override
    public void onThirdPayFail() {
        payFailed();
    }

    @Override
    public void onThirdPayCancel() {
        payCanceled();
    }
}
