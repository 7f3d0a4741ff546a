/*
 * Payment-result listener for the order. Success and failure both open the result screen through
 * goToResult. Cancel and retry both open the order detail for the order id held in the cache.
 * onPayError handles only one error code itself, and onRetryCheck always returns false.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.util.OrderPayResultListener;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;

class HotelDelayOrderFragment$9 implements OrderPayResultListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$9(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onPayError(final int n) {
        // Only code 4 is handled here: it shows a single-button conflict dialog and returns true.
        // Every other code returns false with no dialog.
        if (n == 4) {
            this.fragment.dialogHelper.showDialog(CtripDialogType.SINGLE, "repreatpayorder_sumbit", "", this.fragment.getString(2131300150), this.fragment.getString(R.string.hotel_order_conflict_dialog_tip), "", true, true);
            return true;
        }
        return false;
    }
    
    @Override
    public void onPayFailed(final OrderPayResultDataModel orderPayResultDataModel) {
        this.fragment.goToResult();
    }
    
    @Override
    public void onPayCancel() {
        // Cancel and onPayRetry call openOrderDetail with the same flags and the cached order id.
        ActivityLifecycleUtil.openOrderDetail(this.fragment.getActivity(), false, true, this.fragment.orderCache.orderResultViewModel.orderID);
    }
    
    @Override
    public void onPaySuccess(final OrderPayResultDataModel orderPayResultDataModel) {
        this.fragment.goToResult();
    }
    
    @Override
    public void onPayRetry() {
        ActivityLifecycleUtil.openOrderDetail(this.fragment.getActivity(), false, true, this.fragment.orderCache.orderResultViewModel.orderID);
    }
    
    @Override
    public boolean onRetryCheck(final int n) {
        return false;
    }
}
