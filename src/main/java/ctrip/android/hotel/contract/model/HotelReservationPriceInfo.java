/*
 * Groups the price figures of a reservation into one protobuf-mapped bean: three lists of
 * HotelTinyPrice totals, a list of daily prices, a nested tax and service block, and two strings.
 * Lists start empty and the nested message is created eagerly, so no field declared here is null
 * on a new instance.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationPriceInfo extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  /**
   * Each total is a list rather than a single amount, so a reader has to pick or combine entries;
   * an empty list means no amount was supplied.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelTinyPrice> totalOrderAmount = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelTinyPrice> totalFeeAmount = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelTinyPrice> totalDepositAmount = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelDailyTinyPrice> roomDailyPriceList = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelTaxAndServiceInformation taxAndServiceInformation = new HotelTaxAndServiceInformation();
  /**
   * A plain string with no structure imposed here; it is carried through serialization as it
   * stands.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String serverSharedData = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String priceDetailRemark = "";
  
  public HotelReservationPriceInfo()
  {
    // Sets the inherited realServiceCode to the empty string so it starts non-null.
    this.realServiceCode = "";
  }
}
