/*
 * Holds two int values, a display type and a display value, both defaulting to 0, plus a fixed
 * non-empty realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RoomDisplayCountInfo
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
  public int dispalyType;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT32)
  public int dispalyValue;
  
  public RoomDisplayCountInfo()
  {
    this.dispalyType = 0;
    this.dispalyValue = 0;
    this.realServiceCode = "17100202";
  }
}
