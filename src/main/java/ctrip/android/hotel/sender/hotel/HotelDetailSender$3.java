/*
 * Updates the hotel's collected flag in the detail cache bean from the result of a favourite
 * operation, using the operation type captured at construction. A failure returns false and leaves
 * the flag unchanged.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelDetailSender$3 extends SenderCallBack {
   final HotelDetailSender sender;
   final OperateTypeEnum operateType;
   final HotelDetailCacheBean cacheBean;

   HotelDetailSender$3(HotelDetailSender sender, OperateTypeEnum operateType, HotelDetailCacheBean cacheBean) {
      this.sender = sender;
      this.operateType = operateType;
      this.cacheBean = cacheBean;
   }

   @Override
   public boolean senderSuccess(SenderTask task, int index) {
      HotelFavorOperateResponse response = (HotelFavorOperateResponse)task.getResponseEntityArr()[index].getResponseBean();
      // For Check and Add, the result is the collected state itself, so it is copied directly.
      if(this.operateType == OperateTypeEnum.Check || this.operateType == OperateTypeEnum.Add) {
         this.cacheBean.hotelStaticInfoModel.isCollectedHotel = response.result;
      } else if(this.operateType == OperateTypeEnum.Delete) {
         // a successful delete means the hotel is no longer collected
         if(response.result) {
            // Any operation type other than Check, Add or Delete falls through without changing
            // the flag.
            this.cacheBean.hotelStaticInfoModel.isCollectedHotel = false;
         } else {
            this.cacheBean.hotelStaticInfoModel.isCollectedHotel = true;
         }
      }

      return true;
   }

   @Override
   public boolean senderFail(SenderTask task, int index) {
      return false;
   }
}
