package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Handles the reply to the order submit request.
 */
class OrderSubmitServerCallback extends CtripServerInterfaceNormal {

    final HotelOrderFragmentV2 fragment;

    OrderSubmitServerCallback(HotelOrderFragmentV2 hotelorderfragmentv2)
    {
    	fragment = hotelorderfragmentv2;
    }

    @Override
    public void bussinessSuccess(String s, ResponseModel responsemodel, boolean flag)
    {
        // Uses the same experiment routing as payment results, but passes no payment result model.
        if(fragment.hotelType == HotelOrderFragmentV2.HotelType.INLAND && fragment.abTestResult != null && fragment.abTestResult.expVersion.equals("B"))
            ABTestUtil.goToOrderDetail(fragment.getActivity(), false, true, true, fragment.orderCacheBean.orderResultViewModel.orderID);
        else
        	HotelOrderFragmentV2.handlePaymentResult(fragment, null);
    }

    @Override
    public void bussinessFail(String s, ResponseModel responsemodel, boolean flag)
    {
        // The base class failure handling runs first, then the loading indicator is hidden.
        super.bussinessFail(s, responsemodel, flag);
        fragment.hideLoading();
    }

}
