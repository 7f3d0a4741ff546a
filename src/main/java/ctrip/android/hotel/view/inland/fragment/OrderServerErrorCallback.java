/*
 * Server callback that acts only on failure. When a request fails while the fragment still has its
 * activity and order cache, it goes to the fragment's payment-result handling with no result
 * model, the same path OrderActionListener takes on success. Cancel, start and success do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class OrderServerErrorCallback implements BaseServerInterface {

    final HotelOrderFragmentV2 fragment;

    OrderServerErrorCallback(HotelOrderFragmentV2 orderFragment)
    {
    	fragment = orderFragment;
    }

    public void bussinessCancel(String tag, ResponseModel responseModel)
    {
    }

    public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache)
    {
        if(fragment.getActivity() == null || fragment.orderCacheBean == null)
        {
            return;
        } else
        {
        	HotelOrderFragmentV2.handlePaymentResult(fragment, null);
            return;
        }
    }

    public void bussinessStar(SenderResultModel senderResultModel)
    {
    }

    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
    {
    }
}
