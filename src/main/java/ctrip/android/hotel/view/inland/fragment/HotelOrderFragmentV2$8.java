/*
 * Server callback for the cash-to-prepay switch request. Success refreshes the order. On failure,
 * while the fragment still has an activity, cashToPrepayButtonOn is flipped back, the order is
 * refreshed, and the error is shown and passed to the fragment's response handler.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderFragmentV2$8 implements BaseServerInterface {
   final HotelOrderFragmentV2 fragment;

   HotelOrderFragmentV2$8(HotelOrderFragmentV2 fragment) {
      this.fragment = fragment;
   }

   public void bussinessSuccess(String token, ResponseModel response, boolean flag) {
      this.fragment.refreshAfterOptionChange();
   }

   public void bussinessStar(SenderResultModel senderResult) {
   }

   public void bussinessFail(String token, ResponseModel response, boolean flag) {
      if (this.fragment.getActivity() != null) {
         // undo the toggle that triggered the failed request
         HotelOrderCacheBean cacheBean = (HotelOrderCacheBean)this.fragment.orderCacheBean;
         cacheBean.cashToPrepayButtonOn = !cacheBean.cashToPrepayButtonOn;
         // The refresh comes right after the flip so the switch shows the restored state: a switch
         // turned on whose request fails is shown off again before the error tip appears.
         this.fragment.refreshAfterOptionChange();
         HotelOrderUtils.showErrorTip(response, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
         HotelOrderFragmentV2.handleResponse(this.fragment, response);
      }

   }

   public void bussinessCancel(String token, ResponseModel response) {
   }
}
