/*
 * Collects the promotion and reward data of a reservation in one protobuf-mapped bean: mileage,
 * special promotions, promotion items, a room reward, repurchase entries, display entries,
 * discount rules, points, member offers and a package coupon. The tags run from 1 to 14 in
 * declaration order with no gaps. Message fields hold nested beans built eagerly and repeated
 * fields start as empty lists, so on a new instance nested values can be read without null checks.
 */
package ctrip.android.hotel.contract.model;

public class HotelReservationPromotion extends ctrip.business.CtripBusinessBean
  implements Cloneable
{
  /**
   * Created at construction, so an empty MileageInfo rather than null is the state before any
   * value is set.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=1, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public MileageInfo mileageInfo = new MileageInfo();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=2, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<SpecialPromotion> specialPromotions = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=3, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelPromotionItem> promotionList = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=4, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelUserRoomReward roomReward = new HotelUserRoomReward();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=5, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<RePurchaseInfo> rePurchase = new java.util.ArrayList();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=6, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<HotelDisplayInfo> promotionDisplayList = new java.util.ArrayList();
  /**
   * The tag, not the field name, identifies this field on the wire, so a rename is harmless as
   * long as tag 7 stays the same.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=7, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED)
  public java.util.ArrayList<PPDiscountRules> pPDiscountRules = new java.util.ArrayList();
  /**
   * This string and the one at tag 10 are plain text fields placed between message fields; the
   * empty string is their unset state.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=8, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String useCouponNoPointsTip = "";
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=9, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public PointsGetInfo pointsGetInfo = new PointsGetInfo();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=10, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public String kanjiaTip = "";
  /**
   * SuperMemberTrialInfo here and HotelSellSuperMemberInfo at tag 14 are separate nested messages,
   * and no link is kept between them in this class.
   */
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=11, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public SuperMemberTrialInfo superMemberTrialInfo = new SuperMemberTrialInfo();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=12, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelMemberPointReward memberPointReward = new HotelMemberPointReward();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=13, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelPKGCoupon hotelPKGCoupon = new HotelPKGCoupon();
  @ctrip.business.handle.protobuf.ProtoBufferField(tag=14, type=ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE, label=ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL)
  public HotelSellSuperMemberInfo sellSuperMemberInfo = new HotelSellSuperMemberInfo();
  
  public HotelReservationPromotion()
  {
    // Sets the inherited realServiceCode to the empty string so it starts non-null.
    this.realServiceCode = "";
  }
}
