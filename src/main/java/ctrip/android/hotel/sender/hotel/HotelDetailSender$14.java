/*
 * This validator passes every request: checkValue returns true and leaves the message builder
 * empty.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

class HotelDetailSender$14
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;

  HotelDetailSender$14(HotelDetailSender hoteldetailsender)
  {
    sender = hoteldetailsender;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    return true;
  }
}
