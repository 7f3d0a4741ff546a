/*
 * Carries the details of an order as a protobuf-mapped data record: rooms, amounts, invoice,
 * insurance, stay dates, contacts, passengers, remarks and hotel identifiers. Each public field is
 * tied to a tag, wire type and optional or repeated label by its annotation. Repeated fields are
 * ArrayLists of other model classes, optional message fields hold nested beans created eagerly,
 * and scalars default to empty string, zero, false or HotelStarTypeEnum.NULL. No method here reads
 * or checks the values; the record only carries data between the serializer and the code that
 * fills or reads it.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationOriOrderInfo extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  /**
   * Repeated message field whose elements are HotelAuditRoomInformation beans; an empty list means
   * the message carried no such entries.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelAuditRoomInformation> auditRoomList = new java.util.ArrayList();
  /**
   * The amount is held as a list of HotelTinyPrice messages rather than as one number, so readers
   * must handle zero, one or several entries.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelTinyPrice> oriOrderTotalAmountList = new java.util.ArrayList();
  /**
   * Created eagerly, so invoice is an empty InvoiceInformation rather than null on a new instance;
   * a test for null cannot tell whether invoice data was supplied.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public InvoiceInformation invoice = new InvoiceInformation();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelInsurancesInformationListItem> insurancesList = new java.util.ArrayList();
  /**
   * Tag numbering jumps from 4 to 6, so no field here uses tag 5. Dates are plain strings with no
   * parsing or format check in this class, and the empty string is their unset state.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String checkInDate = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String checkOutDate = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=8, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String ratePlanID = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=9, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int hotelDataType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=10, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<BasicCoordinate> coordinateItemList = new java.util.ArrayList();
  /**
   * Defaults to the enum constant HotelStarTypeEnum.NULL, not a Java null, so a switch on this
   * field does not throw on a fresh instance.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=11, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.ENUM, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;
  /**
   * INT32 values are signed 32-bit Java ints; zero is the default, so from the field alone a zero
   * cannot be told apart from a value that was never set.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=12, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int roomQuantity = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=13, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int specialOrderType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=14, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String cityName = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=15, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String contactMobilephone = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=16, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelCustomeRemark> remarkList = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=17, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public ModifyBaseRoomInfo modifyBaseRoomInfo = new ModifyBaseRoomInfo();
  /**
   * Passenger data is held in three independent forms: this list of BasicString, the single string
   * at tag 23 and the PassengerDetailInfo list at tag 25. Nothing here keeps them consistent, so
   * code that updates one must decide for itself about the others.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=18, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<BasicString> passengerList = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=19, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String contactEmail = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=20, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String contactRemark = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=21, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String countryCode = "";
  /**
   * BOOL that defaults to false, so false also stands for a flag that was never set.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=22, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public boolean isUseCoupon = false;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=23, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String passengers = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=24, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String passengerDetailDesc = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=25, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<PassengerDetailInfo> passengerInfos = new java.util.ArrayList();
  /**
   * roomID and productID are INT32 while hotelID at tag 33 is a STRING, so the identifiers in this
   * record do not share one type and cannot be compared directly.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=26, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int roomID = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=27, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int payType = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=28, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String guaranteeInfo = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=29, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<BasicMessageInformation> rCkRoomRefInfoList = new java.util.ArrayList();
  /**
   * The city appears both as this integer id and as the cityName string at tag 14; the two are
   * separate fields with no link kept between them.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=30, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int hotelCityID = 0;
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=31, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String hotelEmail = "";
  /**
   * Contact values such as phone and email are kept as raw strings with no validation in this
   * class.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=32, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String hotelPhone = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=33, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String hotelID = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=34, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public int productID = 0;
  
  public HotelReservationOriOrderInfo()
  {
    // Sets the inherited realServiceCode to the empty string so it starts non-null like the fields
    // above.
    this.realServiceCode = "";
  }
}
