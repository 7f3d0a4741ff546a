/*
 * checkValue accepts any input: it always returns true and never writes to the message builder.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

class HotelDetailSender$11
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;

  HotelDetailSender$11(HotelDetailSender hoteldetailsender)
  {
    sender = hoteldetailsender;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    return true;
  }
}
