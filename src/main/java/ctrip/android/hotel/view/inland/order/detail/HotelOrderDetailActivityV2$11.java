/*
 * Payment listener for continuing payment. Both results and result updates open the activity's pay
 * result screen, and error code 4 shows a conflict dialog. Pay now and pay later both reopen the
 * order detail, using the order ID taken from the cached payment info.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.util.PayResultListener;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;

// 点击继续支付
class HotelOrderDetailActivityV2$11 implements PayResultListener {
    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$11(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }
    @Override
    public void onPayResult(OrderPayResultDataModel orderpayresultdatamodel) {
    	activity.goToPayResult(orderpayresultdatamodel);
    }
    @Override
    public boolean onPayError(int i) {
        // Only code 4 is handled here: it shows the dialog and returns true, while every other
        // code returns false and shows nothing.
        boolean flag = false;
        if (i == 4) {
            flag = true;
            activity.continueBookingController.showDialog(CtripDialogType.SINGLE, "repreatpayorder_sumbit","", activity.getString(2131300150), activity.getString(R.string.hotel_order_conflict_dialog_tip), "", true, true);
        }
        return flag;
    }
    @Override
    public boolean onPayRetry(int i) {
        // Never handles a retry itself; it always returns false, whatever the code is.
        return false;
    }
    @Override
    public void onPayResultUpdate(OrderPayResultDataModel orderpayresultdatamodel) {
    	activity.goToPayResult(orderpayresultdatamodel);
    }
    @Override
    public void onPayNow() {
    	long orderId = activity.orderDetailCache.continuePaymentInfo.mPayInfoViewModel.orderID;
        ActivityLifecycleUtil.startOrderDetail(activity, false, true, orderId);
    }
    @Override
    public void onPayLater() {
    	// Makes the same call as onPayNow, so both choices end on the order detail page for the
    	// same order.
    	long orderId = activity.orderDetailCache.continuePaymentInfo.mPayInfoViewModel.orderID;
        ActivityLifecycleUtil.startOrderDetail(activity, false, true, orderId);
    }
}
