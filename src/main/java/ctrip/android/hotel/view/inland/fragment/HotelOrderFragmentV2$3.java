/*
 * Server callback for a room quantity change. The chosen position in roomQuantityList is committed
 * as currentIndex only on success, and the quantity and totals are then refreshed. On failure the
 * error is shown and orderCacheBean.roomQuantity is reset from the unchanged currentIndex.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

class HotelOrderFragmentV2$3 implements BaseServerInterface {
   final HotelOrderFragmentV2 fragment;
   /**
    * Index into roomQuantityList that the user picked before the request was sent.
    */
   final int position;

   HotelOrderFragmentV2$3(HotelOrderFragmentV2 fragment, int position) {
      this.fragment = fragment;
      this.position = position;
   }

   public void bussinessSuccess(String token, ResponseModel response, boolean flag) {
      // currentIndex is written first so it records the confirmed choice. For example, with the
      // list [1, 2, 3] and position 2, currentIndex becomes 2 and roomQuantity becomes 3.
      this.fragment.currentIndex = this.position;
      this.fragment.orderCacheBean.roomQuantity = (Integer)this.fragment.roomQuantityList.get(this.position);
      this.fragment.refreshRoomQuantity();
      this.fragment.refreshAfterOptionChange();
   }

   public void bussinessStar(SenderResultModel senderResult) {
   }

   public void bussinessFail(String token, ResponseModel response, boolean flag) {
      // Nothing is restored when the fragment has no activity.
      if (this.fragment.getActivity() != null) {
         HotelOrderUtils.showErrorTip(response, this.fragment.getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
         HotelOrderFragmentV2.handleResponse(this.fragment, response);
         // fall back to the last confirmed room quantity
         this.fragment.orderCacheBean.roomQuantity = (Integer)this.fragment.roomQuantityList.get(this.fragment.currentIndex);
      }

   }

   public void bussinessCancel(String token, ResponseModel response) {
   }
}
