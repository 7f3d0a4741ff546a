/*
 * Pairs a check-in date with a room amount and a list of PromotionDetail messages for one day of a
 * stay. The amount uses the Price datatype, so it is held as a PriceType object, created in the
 * constructor, and not as a string or number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RoomDailyPrice
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String checkinDate;
  /**
   * Datatype.Price maps to the PriceType class rather than to a protobuf scalar type.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.Price)
  public PriceType roomAmount;
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<PromotionDetail> promotions;
  
  public RoomDailyPrice()
  {
    this.checkinDate = "";
    this.roomAmount = new PriceType();
    this.promotions = new ArrayList();
    this.realServiceCode = "";
  }
}
