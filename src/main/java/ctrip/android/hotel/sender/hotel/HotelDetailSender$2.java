/*
 * Rejects a request when the master hotel ID in the cache bean's basic info is negative, appending
 * a message and returning false. IDs of 0 and above pass.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.sender.Sender;

class HotelDetailSender$2
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$2(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // Both the cache bean and its hotelBasicInfoModel are dereferenced here, so neither may be
    // null.
    if (cacheBean.hotelBasicInfoModel.masterHotelID < 0)
    {
      stringbuilder.append("masterHotelID can't be < 0\uff01");
      return false;
    } else
    {
      return true;
    }
  }
}
