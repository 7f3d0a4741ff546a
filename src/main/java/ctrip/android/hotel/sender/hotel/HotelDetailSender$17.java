/*
 * checkValue performs no checks: it always answers true and appends nothing to the builder.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

class HotelDetailSender$17
  implements Sender.CheckValueInterface
{
  final HotelDetailSender sender;

  HotelDetailSender$17(HotelDetailSender hoteldetailsender)
  {
    sender = hoteldetailsender;
  }

  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    return true;
  }
}
