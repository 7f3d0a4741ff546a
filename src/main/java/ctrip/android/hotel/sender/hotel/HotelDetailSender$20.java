/*
 * Validates the stay parameters held on the cache bean in order: check-in date, then check-out
 * date, then room quantity. The first failing check appends its message and returns false, so each
 * call reports only one reason.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelDetailSender$20
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelDetailCacheBean cacheBean;

  HotelDetailSender$20(HotelDetailSender hoteldetailsender, HotelDetailCacheBean hoteldetailcachebean)
  {
    sender = hoteldetailsender;
    cacheBean = hoteldetailcachebean;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    if (StringUtil.emptyOrNull(cacheBean.checkInDate))
    {
      stringbuilder.append("checkInDate can't be emptyOrNull");
      return false;
    }
    if (StringUtil.emptyOrNull(cacheBean.checkOutDate))
    {
      stringbuilder.append("checkOutDate can't be emptyOrNull");
      return false;
    }
    // A quantity of 0 fails as well as negative values, so 1 is the smallest accepted quantity.
    if (cacheBean.quantity <= 0)
    {
      stringbuilder.append("quantity can't be <= 0");
      return false;
    } else
    {
      return true;
    }
  }
}
