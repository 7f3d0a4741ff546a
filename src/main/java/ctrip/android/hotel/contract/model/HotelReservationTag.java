/*
 * Holds the policy text of a reservation as a protobuf-mapped bean: cancel and confirm policy
 * strings, a check-in limit, a list of reminder lines and two integer codes. Strings start empty,
 * the list starts empty and the codes start at zero, so no field declared here is null on a new
 * instance.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationTag extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String cancelPolicies = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String checkinLimit = "";
  /**
   * The only repeated field in this class: several reminder strings may arrive, each held as its
   * own list element.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<String> kindlyReminder = new java.util.ArrayList();
  /**
   * An integer code that nothing in this class interprets; zero is the default, so it cannot be
   * told apart from an unset value.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int cancelPolicyType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String confirmPolicy = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int policyStyle = 0;
  
  /**
   * Sets the inherited realServiceCode to the empty string so it starts non-null.
   */
  public HotelReservationTag()
  {
    this.realServiceCode = "";
  }
}
