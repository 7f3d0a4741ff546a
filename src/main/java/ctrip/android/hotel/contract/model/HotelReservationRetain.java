/*
 * Holds a retain entry of one integer type code and one text string, bound to protobuf tags 1 and
 * 2; they start at zero and empty, and the constructor sets the inherited realServiceCode to the
 * empty string.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationRetain extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int retainType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String retainText = "";
  
  public HotelReservationRetain()
  {
    this.realServiceCode = "";
  }
}
