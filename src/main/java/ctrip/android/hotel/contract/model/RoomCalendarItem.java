/*
 * Holds one calendar entry for a room: a date string, an int state and a nested HotelTinyPrice,
 * built eagerly so priceBasicInfo is never null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RoomCalendarItem
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String date;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
  public HotelTinyPrice priceBasicInfo;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT32)
  public int state;
  
  public RoomCalendarItem()
  {
    this.date = "";
    this.state = 0;
    this.priceBasicInfo = new HotelTinyPrice();
    // Unlike the blank value used by most beans in this document, realServiceCode here is set to a
    // fixed non-empty code.
    this.realServiceCode = "15004103";
  }
}
