/*
 * Holds list-view room text as a protobuf-mapped bean: id, name, livable period, bed description
 * and area are all strings and all start empty, so even roomId is text and not a number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RoomInfoForList
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String bedDesc;
  /**
   * roomArea is a string, so any unit or formatting travels inside the text.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.STRING)
  public String roomArea;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String livablePeriod;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String roomName;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String roomId;
  
  public RoomInfoForList()
  {
    this.roomId = "";
    this.roomName = "";
    this.livablePeriod = "";
    this.bedDesc = "";
    this.roomArea = "";
    this.realServiceCode = "";
  }
}
