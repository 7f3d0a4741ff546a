/*
 * Validates a booking request for a selected room, with the dates and quantity captured at
 * construction. The room must be present with basic info, both dates must be non-empty and the
 * quantity must be positive. The first check that fails writes its message to the builder and
 * returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelDetailSender$24
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelRoomInfoViewModel roomInfo;
  final String checkInDate;
  final String checkOutDate;
  final int quantity;

  HotelDetailSender$24(HotelDetailSender hoteldetailsender, HotelRoomInfoViewModel hotelroominfoviewmodel, String s, String s1, int i)
  {
    sender = hoteldetailsender;
    roomInfo = hotelroominfoviewmodel;
    checkInDate = s;
    checkOutDate = s1;
    quantity = i;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // Testing the room for null first keeps the following roomBasicInfo access from dereferencing
    // null.
    if (roomInfo == null)
    {
      stringbuilder.append("selectRoomInfo can't be emptyOrNull");
      return false;
    }
    if (roomInfo.roomBasicInfo == null)
    {
      stringbuilder.append("selectRoomInfo.roomBasicInfo can't be emptyOrNull");
      return false;
    }
    if (StringUtil.emptyOrNull(checkInDate))
    {
      stringbuilder.append("checkInDate can't be emptyOrNull");
      return false;
    }
    if (StringUtil.emptyOrNull(checkOutDate))
    {
      stringbuilder.append("checkOutDate can't be emptyOrNull");
      return false;
    }
    // A quantity of 0 fails here as well as negative values.
    if (quantity <= 0)
    {
      stringbuilder.append("quantity can't be <= 0");
      return false;
    } else
    {
      return true;
    }
  }
}
