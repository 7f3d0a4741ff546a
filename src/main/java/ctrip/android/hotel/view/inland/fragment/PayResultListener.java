/*
 * Receives the outcome of paying for an order. A successful payment, direct or third-party, opens
 * the order detail page for inland orders in experiment group B. Any other successful payment goes
 * to the fragment's payment-result handling with the result. A third-party cancel or failure
 * always opens the order detail page. A cancel with code 0 marks the fragment as canceled and
 * posts a page refresh.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Handler;

import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.android.hotel.view.tools.PayResultCallback;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;

class PayResultListener implements PayResultCallback
{

    final HotelOrderFragmentV2 fragment;

    PayResultListener(HotelOrderFragmentV2 orderFragment) {
        fragment = orderFragment;
    }

    @Override
    public void onPaySuccess(OrderPayResultDataModel payResult){
        // Orders flagged mIsHuaZhuOrder also notify HotelOrderUtils before the routing below.
        if(fragment.orderCacheBean.mIsHuaZhuOrder)
            HotelOrderUtils.onPartnerOrderPaid();
        if(fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND && fragment.abTestResult != null && fragment.abTestResult.expVersion.equals("B"))
            ABTestUtil.goToOrderDetail(fragment.getActivity(), false, true, true, fragment.orderCacheBean.orderResultViewModel.orderID);
        else
        	HotelOrderFragmentV2.handlePaymentResult(fragment, payResult);
    }

    @Override
    public boolean onPayFailed(int i) {
        // A failed payment returns false and leaves the fragment untouched.
        return false;
    }

    @Override
    public boolean onPayCancel(int i){
        // Only code 0 is acted on; any other code just returns false.
        if(i == 0)
        {
        	fragment.payCanceled = true;
            (new Handler()).post(new PayResultRefreshTask(this));
        }
        return false;
    }

    @Override
    public void onThirdPaySuccess(OrderPayResultDataModel payResult) {
        if(fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND && fragment.abTestResult != null && fragment.abTestResult.expVersion.equals("B"))
            ABTestUtil.goToOrderDetail(fragment.getActivity(), false, true, true, fragment.orderCacheBean.orderResultViewModel.orderID);
        else
        	HotelOrderFragmentV2.handlePaymentResult(fragment, payResult);
    }

    @Override
    public void onThirdPayCancel() {
        // The second flag is false here but true in the success calls above; that is the only
        // difference between them.
        ABTestUtil.goToOrderDetail(fragment.getActivity(), false, false, true, fragment.orderCacheBean.orderResultViewModel.orderID);
    }

    @Override
    public void onThirdPayFail() {
        ABTestUtil.goToOrderDetail(fragment.getActivity(), false, false, true, fragment.orderCacheBean.orderResultViewModel.orderID);
    }

}
