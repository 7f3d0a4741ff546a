/*
 * Holds third-party data for a reservation as a protobuf-mapped bean: a type id, login,
 * registration and logout flags, tip and remark strings, enrol and login URLs, an icon URL, a
 * nested member-info message and a list of CertificateModel entries. Tags run from 1 to 15 in
 * declaration order. Flags default to false, strings to empty, the nested message to a new
 * instance and the list to an empty ArrayList, so nothing declared here is null on a new instance.
 * The fields are public and no method checks how they combine.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationThirdPartInfo extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int thirdPartTypeId = 0;
  /**
   * isLogin and isNeedRegist are independent flags; nothing here stops both being true or both
   * false.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isLogin = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isNeedRegist = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String thirdPartTip = "";
  /**
   * Created eagerly, so an empty HotelThirdPartMemberInfo rather than null is the state before any
   * value is set.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelThirdPartMemberInfo thirdPartMemberInfo = new HotelThirdPartMemberInfo();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isShowLogout = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String thirdPartRemark = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=8, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean syncIDNo = false;
  /**
   * URLs are plain strings with no parsing or validation here, so the empty string is their unset
   * state and callers need to check for it before opening one.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=9, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String enrollUrl = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=10, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String loginUrl = "";
  /**
   * An integer code that nothing in this class interprets; zero is its default.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=11, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int enrollType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=12, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String iconUrl = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=13, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String registerTip = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=14, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String registerRemark = "";
  /**
   * Repeated message field of CertificateModel entries; an empty list means none were supplied.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=15, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<CertificateModel> certificateInfo = new java.util.ArrayList();
  
  public HotelReservationThirdPartInfo()
  {
    // Sets the inherited realServiceCode to the empty string so it starts non-null.
    this.realServiceCode = "";
  }
}
