/*
 * Handles a successful booking-check response by copying its coupon, remark and hotel-type data
 * into the overseas order cache bean. It then triggers a person-data request and marks two
 * tracking stages. A failed request returns false and leaves the bean as it was.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderSenderProtcol;
import ctrip.android.hotel.view.tracking.ActionTracker;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.widget.PersonDownloader;

class HotelDetailSender$25 extends SenderCallBack {
   final HotelDetailSender sender;
   final OverseasHotelOrderCacheBean orderBean;

   HotelDetailSender$25(HotelDetailSender sender, OverseasHotelOrderCacheBean orderBean) {
      this.sender = sender;
      this.orderBean = orderBean;
   }

   @Override
   public boolean senderSuccess(SenderTask task, int index) {
      ActionTracker.get("o_hotel_detail_to_order").mark("service_receive");
      HotelBookCheckResponse response = (HotelBookCheckResponse)task.getResponseEntityArr()[index].getResponseBean();
      this.orderBean.couponAmount = response.couponAmount;
      this.orderBean.isCanUserRemark = response.isCanUserRemark;
      // The display list must be built first, because the next line passes it in to work out which
      // requirements stay selected.
      this.orderBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(response.remarkList);
      this.orderBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(this.orderBean.selectSpecialRequireList, response.remarkList, this.orderBean.specialRequireListForDisplay);
      HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(this.orderBean, response);
      // Only codes 1 and 2 are mapped to enum constants; any other code leaves the bean's earlier
      // markHotelType value in place.
      if(response.markHotelType == 1) {
         this.orderBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking;
      } else if(response.markHotelType == 2) {
         this.orderBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda;
      }

      // This runs after the bean is filled, so the person-data request follows the book-check
      // parse for the same task and index.
      PersonDownloader.getInstance().sendGetPersinDataByOrderPage(task, index, false, 0L);
      // The same tracker key is marked at receipt and here, so the gap between the two marks
      // covers the parsing work.
      ActionTracker.get("o_hotel_detail_to_order").mark("sender_parse");
      return true;
   }

   @Override
   public boolean senderFail(SenderTask task, int index) {
      return false;
   }
}
