/*
 * Callback of the payment-mode chooser. Cancel and close both refresh the payment mode shown.
 * Confirm opens credit payment when the credit switcher is on, otherwise the prepay dialog when
 * prepay is on, and otherwise the other payment flow.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.tools.PaymentModeCallback;

class PaymentModeListener implements PaymentModeCallback {

    final HotelOrderFragmentV2 fragment;

    PaymentModeListener(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    @Override
    public void onCancel()
    {
    	fragment.refreshPaymentMode();
    }

    @Override
    public void onClose()
    {
    	fragment.refreshPaymentMode();
    }

    @Override
    public void onConfirm()
    {
        if(fragment.orderCacheBean.isCreditSwitcherOpened)
        	fragment.openCreditPayment();
        else if(fragment.isPrepayButtonOn())
        	fragment.openPrepayDialog();
        else
        	fragment.openOtherPayment();
    }
}
