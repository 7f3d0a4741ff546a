/*
 * Validates a booking request built from a selected room, the stay dates and a quantity, all fixed
 * at construction. Checks run in order: room present, its basic info present, check-in date,
 * check-out date, quantity of at least 1. The first failure appends its message and returns false.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

class HotelDetailSender$22
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;
  final HotelRoomInfoViewModel roomInfo;
  final String checkInDate;
  final String checkOutDate;
  final int quantity;

  HotelDetailSender$22(HotelDetailSender hoteldetailsender, HotelRoomInfoViewModel hotelroominfoviewmodel, String s, String s1, int i)
  {
    sender = hoteldetailsender;
    roomInfo = hotelroominfoviewmodel;
    checkInDate = s;
    checkOutDate = s1;
    quantity = i;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    // The room is checked for null before roomBasicInfo, so the next check never dereferences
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
    // Zero is rejected along with negative quantities.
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
