/*
 * Server callback for a guarantee change request. On success it refreshes the order. On failure it
 * puts back the guarantee that was selected before the request, shows an error tip and passes the
 * response to the fragment's handler. Both paths act only while the fragment still has an activity
 * and an order cache.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderFragmentV2$28 implements BaseServerInterface {
   final HotelOrderFragmentV2 fragment;
   /**
    * Guarantee captured when the request was built; it is written back into the expenses model if
    * the request fails.
    */
   final HotelRoomGuranteeViewModel guaranteeModel;

   HotelOrderFragmentV2$28(HotelOrderFragmentV2 fragment, HotelRoomGuranteeViewModel guaranteeModel) {
      this.fragment = fragment;
      this.guaranteeModel = guaranteeModel;
   }

   public void bussinessSuccess(String token, ResponseModel response, boolean flag) {
      // Skips the refresh once the fragment has lost its activity or its cache.
      if (this.fragment.getActivity() != null && this.fragment.orderCacheBean != null) {
         this.fragment.refreshAfterOptionChange();
      }

   }

   public void bussinessStar(SenderResultModel senderResult) {
   }

   public void bussinessFail(String token, ResponseModel response, boolean flag) {
      if (this.fragment.getActivity() != null && this.fragment.orderCacheBean != null) {
         // restore the previously selected guarantee
         this.fragment.orderCacheBean.listOfExpensesModel.selectGuranteeInformation = this.guaranteeModel;
         // Shows an error tip built from the response and the network error string.
         HotelOrderUtils.showErrorTip(response, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
         HotelOrderFragmentV2.handleResponse(this.fragment, response);
      }

   }

   public void bussinessCancel(String token, ResponseModel response) {
   }
}
