package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Handles the reply to the order submit request.
 */
class OrderSubmitServerCallback extends CtripServerInterfaceNormal {

    final HotelOrderFragmentV2 fragment;
    /** the pay type of submitWithPayType: 1 prepaid, 2 pay at the hotel with a guarantee, 3 without */
    final int paymentOption;

    OrderSubmitServerCallback(HotelOrderFragmentV2 orderFragment, int paymentOption)
    {
    	fragment = orderFragment;
    	this.paymentOption = paymentOption;
    }

    @Override
    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
        // A prepaid or guaranteed order goes on to the pay page (payOrder, on the payment info the
        // answer filled); the others take the same experiment routing as payment results, with no
        // payment result model.
        if(paymentOption == 1 || paymentOption == 2)
            fragment.payOrder();
        else if(fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND && fragment.abTestResult != null && fragment.abTestResult.expVersion.equals("B"))
            ABTestUtil.goToOrderDetail(fragment.getActivity(), false, true, true, fragment.orderCacheBean.orderResultViewModel.orderID);
        else
        	HotelOrderFragmentV2.handlePaymentResult(fragment, null);
    }

    @Override
    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache)
    {
        // The base class failure handling runs first, then the loading indicator is hidden.
        super.bussinessFail(tag, responseModel, isCache);
        fragment.hideLoading();
    }

}
