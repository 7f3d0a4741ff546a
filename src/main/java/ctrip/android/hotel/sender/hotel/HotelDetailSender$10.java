/*
 * Holds a map POI cache bean and a URL data map, both fixed at construction, and checks that they
 * are present. checkValue appends a reason and returns false for the first one found null, and
 * returns true when both are set.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.sender.Sender;

import java.util.HashMap;

class HotelDetailSender$10
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelMapPoiCacheBean cacheBeanFinal;
  final HashMap urlDataFinal;

  HotelDetailSender$10(HotelDetailSender hoteldetailsender, HotelMapPoiCacheBean hotelmappoicachebean, HashMap hashmap)
  {
    sender = hoteldetailsender;
    cacheBeanFinal = hotelmappoicachebean;
    urlDataFinal = hashmap;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // The cache bean is tested before the map, so each call appends at most one message.
    if (cacheBeanFinal == null)
    {
      stringbuilder.append("cacheBeanFinal can't be null");
      return false;
    } else
    {
      if (urlDataFinal == null)
      {
        stringbuilder.append("urlDataFinal can't be null");
        return false;
      } else
      {
        return true;
      }
    }
  }
}
