/*
 * Handles a comment-rule search reply. On success the response at the given index is cast and
 * passed, with the cache bean's comment rule model, to the sender's setupCommentRule, and the
 * method returns true. On failure nothing is changed and the method returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.HotelOrderCommentRuleSearchResponse;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class HotelDetailSender$13 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$13(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    super();
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  @Override
  public boolean senderFail(SenderTask sendertask, int i)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask sendertask, int i)
  {
    HotelOrderCommentRuleSearchResponse hotelordercommentrulesearchresponse = (HotelOrderCommentRuleSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
    sender.setupCommentRule(cacheBean.commentRuleModel, hotelordercommentrulesearchresponse);
    return true;
  }
}
