/*
 * Handles a recommended-product search reply and keeps only district-hotel products. On success it
 * builds the product list from the response, filters it, and stores it as the cache bean's
 * recommendProductList. It also takes the product group name from the first item. Failure changes
 * nothing and returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.model.RecommendProductForBUSearchResponse;
import ctrip.android.hotel.sender.order.HotelOrderBusinessSender;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

class HotelDetailSender$18 extends SenderCallBack
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$18(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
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
    ArrayList arraylist = HotelOrderBusinessSender.getRecommendProductList((RecommendProductForBUSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean(), false);
    // Walks the list backward so that removing index j does not shift the entries still to be
    // visited. For example, with size 3 it checks indices 2, 1 and 0.
    for (int j = -1 + arraylist.size(); j >= 0; j--)
      if (((RecommendProductViewModel)arraylist.get(j)).categoryType != RecommendProductViewModel.CategoryType.DistrictHotel)
        arraylist.remove(j);

    cacheBean.recommendProductList = arraylist;
    // An empty list, a null first item or an empty first category name leaves the previous
    // mProductGroupName in place.
    if (!cacheBean.recommendProductList.isEmpty() && cacheBean.recommendProductList.get(0) != null && !StringUtil.emptyOrNull(((RecommendProductViewModel)cacheBean.recommendProductList.get(0)).categoryName))
      cacheBean.mProductGroupName = ((RecommendProductViewModel)cacheBean.recommendProductList.get(0)).categoryName;
    return true;
  }
}
