/*
 * Callback for an order action the fragment starts. On success it sends inland orders in
 * experiment group B to the order detail page, and all other orders to the fragment's
 * payment-result handling with no result model. On fail, cancel, timeout or error it only hides
 * the loading view.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.android.hotel.view.tools.OrderActionCallback;

class OrderActionListener implements OrderActionCallback {

    final HotelOrderFragmentV2 fragment;

    OrderActionListener(HotelOrderFragmentV2 orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onSuccess() {
        // Nothing to do once the fragment has lost its activity or its order cache.
        if (fragment.getActivity() == null || fragment.orderCacheBean == null) {
            return;
        }
        if (fragment.isPrepayButtonOn()) {
            // With the prepay switch on, the order is marked as no longer prepayable before moving
            // on.
            fragment.orderCacheBean.orderResultViewModel.isCanPrePay = false;
        }
        if (fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND && fragment.abTestResult != null
                && fragment.abTestResult.expVersion.equals("B")) {
            ABTestUtil.goToOrderDetail(fragment.getActivity(), false, true,
                    true, fragment.orderCacheBean.orderResultViewModel.orderID);
        } else
            HotelOrderFragmentV2.handlePaymentResult(fragment, null);
    }

    @Override
    public void onFail() {
        fragment.hideLoading();
    }

    @Override
    public void onCancel() {
        fragment.hideLoading();
    }

    @Override
    public void onTimeout() {
        fragment.hideLoading();
    }

    @Override
    public void onError() {
        fragment.hideLoading();
    }

}
