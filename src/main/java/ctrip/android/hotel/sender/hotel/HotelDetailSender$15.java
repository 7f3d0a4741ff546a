/*
 * Requires the cache bean's last comparative search request to be set. checkValue appends a
 * message and returns false when it is null, and returns true otherwise.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.sender.Sender;

class HotelDetailSender$15
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$15(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // The cache bean itself is dereferenced here, so it must not be null when checkValue runs.
    if (cacheBean.lastComparativeSearchRequest == null)
    {
      stringbuilder.append("lastComparativeSearchRequest can't be null");
      return false;
    } else
    {
      return true;
    }
  }
}
