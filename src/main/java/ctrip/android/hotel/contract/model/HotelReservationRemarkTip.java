/*
 * Holds a remark tip of three strings, a title, content and a content colour, bound to protobuf
 * tags 1 to 3; each starts as an empty string, and the constructor sets the inherited
 * realServiceCode the same way.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationRemarkTip extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String title = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String content = "";
  /**
   * The colour is a raw string with no format check in this class.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String contentColor = "";
  
  public HotelReservationRemarkTip()
  {
    this.realServiceCode = "";
  }
}
