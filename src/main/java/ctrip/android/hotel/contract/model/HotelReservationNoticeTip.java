/*
 * Holds one reservation notice tip as a plain data record whose public fields are bound to
 * protobuf tags, wire types and optional or repeated labels by their ProtoBufferField annotations,
 * so a serializer working from those annotations can read and write it. Strings start empty,
 * integers start at zero and the two repeated fields start as empty lists, so no field declared
 * here is null on a new instance. The class has no behaviour beyond its constructor.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationNoticeTip extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String title = "";
  /**
   * Declared second but bound to tag 9: the tag number, not the order of declaration, identifies
   * the field on the wire, so moving declarations around is harmless while changing a tag breaks
   * exchange with peers that use the existing numbers.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=9, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int category = 0;
  /**
   * Repeated string field held as a list, where an empty list means no entries; the style at tag 3
   * is a single integer for the whole list, not one value per entry.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<String> summarys = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int summaryStyle = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<String> detailCotents = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int detailCotentStyle = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int summaryType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String summaryColor = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=8, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String iconColor = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=10, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String extra = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=11, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int tipType = 0;
  
  public HotelReservationNoticeTip()
  {
    // Sets realServiceCode, inherited from CtripBusinessBean, to the empty string so it also
    // starts non-null.
    this.realServiceCode = "";
  }
}
