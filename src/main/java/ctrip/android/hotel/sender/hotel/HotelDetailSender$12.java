/*
 * Handles the reply to a hotel detail search. On success it casts the response at the given index,
 * records on the cache bean whether the result code was 200, and stores the server message. For a
 * successful result it saves the response, except for sale-category hotels, and lets the owning
 * sender fill the cache bean from the response and the original request. Failure returns false and
 * leaves the cache bean untouched.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.database.store.HotelDetailResponseStore;
import ctrip.android.hotel.model.HotelDetailSearchV2Request;
import ctrip.android.hotel.model.HotelDetailSearchV2Response;
import ctrip.android.hotel.view.tracking.ActionTracker;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelDetailSender$12 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;
  final HotelDetailSearchV2Request searchRequest;

  HotelDetailSender$12(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean, HotelDetailSearchV2Request hoteldetailsearchv2request)
  {
    super();
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
    searchRequest = hoteldetailsearchv2request;
  }

  @Override
  public boolean senderFail(SenderTask sendertask, int i)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask sendertask, int i)
  {
    // Marks the receive stage of the list-to-detail timing before parsing starts. A second mark
    // follows only when parsing succeeds.
    ActionTracker.forAction("o_hotel_list_to_detail").markStage("service_receive");
    HotelDetailSearchV2Response hoteldetailsearchv2response = (HotelDetailSearchV2Response)sendertask.getResponseEntityArr()[i].getResponseBean();
    cacheBean.isDetailSuccess = hoteldetailsearchv2response.result == 200;
    cacheBean.resultMessage = hoteldetailsearchv2response.resultMessage;
    if (cacheBean.isDetailSuccess)
    {
      if (cacheBean.hotelCategoryType != HotelDefine.HotelCategoryType.Sale)
        HotelDetailResponseStore.save(hoteldetailsearchv2response);
      sender.detailCacheBeanSetting(hoteldetailsearchv2response, searchRequest, cacheBean);
      ActionTracker.forAction("o_hotel_list_to_detail").markStage("sender_parse");
    }
    return true;
  }
}
