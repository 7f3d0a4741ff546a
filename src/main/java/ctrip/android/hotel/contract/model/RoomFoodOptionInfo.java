/*
 * Describes one meal option as a protobuf-mapped bean: name and description strings, an int option
 * id, a nested HotelTinyPrice and a list of room ids. The constructor creates the price object and
 * an empty list, so neither starts out null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RoomFoodOptionInfo
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String description;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.INT32)
  public int optionId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
  public HotelTinyPrice price;
  /**
   * A REPEATED INT32 field is stored as a list of boxed Integer values; an empty list means no
   * room ids.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=4, type=ProtoBufferField.Datatype.INT32)
  public ArrayList<Integer> roomIds;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String name;
  
  public RoomFoodOptionInfo()
  {
    this.name = "";
    this.price = new HotelTinyPrice();
    this.description = "";
    this.roomIds = new ArrayList();
    this.optionId = 0;
    this.realServiceCode = "";
  }
}
