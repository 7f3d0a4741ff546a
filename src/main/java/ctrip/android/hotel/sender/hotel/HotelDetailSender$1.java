/*
 * Holds a check-in and a check-out date given at construction. checkValue returns false and
 * appends a message to the builder when either date is empty or null, and returns true otherwise.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelDetailSender$1
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final String checkInDate;
  final String checkOutDate;

  HotelDetailSender$1(HotelDetailSender hoteldetailsender, String s, String s1)
  {
    sender = hoteldetailsender;
    checkInDate = s;
    checkOutDate = s1;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // Check-in is tested first, so when both dates are missing only the check-in message is
    // appended.
    if (StringUtil.emptyOrNull(checkInDate))
    {
      stringbuilder.append("checkInDate can't be emptyOrNull");
      return false;
    } else
    {
      if (StringUtil.emptyOrNull(checkOutDate))
      {
        stringbuilder.append("checkOutDate can't be emptyOrNull");
        return false;
      } else
      {
        return true;
      }
    }
  }
}
