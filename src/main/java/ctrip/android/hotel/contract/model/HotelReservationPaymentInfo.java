/*
 * Holds the payment options of a reservation as a protobuf-mapped bean: integer codes for the pay
 * type, a bitmap integer, a guarantee expiry string, lists of special payments and guarantees, and
 * four support flags. Each annotation ties a field to its tag and wire type, and every field
 * starts at zero, false, an empty string or an empty list.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationPaymentInfo extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int payEType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int subPayType = 0;
  /**
   * A plain INT32 whose bits are not interpreted anywhere in this class; if bit 31 is set the Java
   * int is negative, so bit tests should use masks rather than comparisons with zero.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int payTypeBitMap = 0;
  /**
   * Kept as a string with no date parsing here, so the empty string is its unset state.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String earliestCCExpireDateForGuarantee = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelSpecialPayment> specialPayments = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelReservationGuaranteeInfo> reservationGuarantees = new java.util.ArrayList();
  /**
   * The four flags are independent booleans, and nothing here stops several of them being true at
   * once.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isSupportPartPay = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=8, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isSupportCreditCardPreAuth = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=9, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isSupportAfterConfirmPay = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=10, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isAllowThirdPartyCredit = false;
  
  public HotelReservationPaymentInfo()
  {
    // Sets the inherited realServiceCode to the empty string so it starts non-null.
    this.realServiceCode = "";
  }
}
