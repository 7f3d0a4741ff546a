/*
 * Validator with no conditions: checkValue returns true every time without touching the message
 * builder.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

class HotelDetailSender$19
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;

  HotelDetailSender$19(HotelDetailSender hoteldetailsender)
  {
    sender = hoteldetailsender;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    return true;
  }
}
