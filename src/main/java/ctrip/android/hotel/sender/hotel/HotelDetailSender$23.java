/*
 * Handles the booking-check reply for a selected room by filling the order cache bean. On success
 * it copies the coupon amount and remark permission and builds the special-requirement lists. It
 * then hands the response to HotelOrderSenderProtcol for further booking fields, maps the mark
 * type and requests person data through PersonDownloader. Both paths stamp
 * TimeRoomBookingCheckEnd, so the end time is recorded on success and on failure.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelBookCheckResponse;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.sender.order.HotelOrderSenderProtcol;
import ctrip.android.hotel.view.tracking.ActionTracker;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.widget.PersonDownloader;

class HotelDetailSender$23 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelOrderCacheBean orderCacheBean;

  HotelDetailSender$23(HotelDetailSender hoteldetailsender, HotelOrderCacheBean hotelordercachebean)
  {
    super();
    sender = hoteldetailsender;
    orderCacheBean = hotelordercachebean;
  }

  @Override
  public boolean senderFail(SenderTask sendertask, int i)
  {
    orderCacheBean.TimeRoomBookingCheckEnd = System.currentTimeMillis();
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask sendertask, int i)
  {
    ActionTracker.forAction("o_hotel_detail_to_order").markStage("service_receive");
    HotelBookCheckResponse hotelbookcheckresponse = (HotelBookCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
    orderCacheBean.couponAmount = hotelbookcheckresponse.couponAmount;
    orderCacheBean.isCanUserRemark = hotelbookcheckresponse.isCanUserRemark;
    orderCacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(hotelbookcheckresponse.remarkList);
    // The display list is built first because the selected list is derived with it as an input.
    orderCacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(orderCacheBean.selectSpecialRequireList, hotelbookcheckresponse.remarkList, orderCacheBean.specialRequireListForDisplay);
    HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(orderCacheBean, hotelbookcheckresponse);
    // Only the values 1 and 2 set markHotelType; any other value leaves the previous setting in
    // place.
    if (hotelbookcheckresponse.markHotelType == 1)
      orderCacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking;
    else
    if (hotelbookcheckresponse.markHotelType == 2)
      orderCacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda;
    PersonDownloader.getInstance().sendGetPersinDataByOrderPage(sendertask, i, false, 0L);
    // The end time is stamped after the person-data request is issued and before the parse stage
    // is marked.
    orderCacheBean.TimeRoomBookingCheckEnd = System.currentTimeMillis();
    ActionTracker.forAction("o_hotel_detail_to_order").markStage("sender_parse");
    return true;
  }
}
