/*
 * Records one browsed room price as a protobuf-mapped bean made only of strings: several room
 * identifiers plus average, tax-inclusive average and total prices. The constructor sets all seven
 * to empty strings, so a new instance has no nulls.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SaleRoomBrowsedPriceItem
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * The prices are STRING fields, so they arrive as text and any arithmetic needs the caller to
   * parse them first.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String includeTaxAvgPrice;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String roomId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.STRING)
  public String totalPrice;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String avgPrice;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.STRING)
  public String uniqueRoomCode;
  /**
   * baseRoomId, roomId, encryptedRoomId and uniqueRoomCode are separate fields with tags 1, 2, 3
   * and 7; each is read on its own, and none is derived from another here.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String baseRoomId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String encryptedRoomId;
  
  public SaleRoomBrowsedPriceItem()
  {
    this.uniqueRoomCode = "";
    this.baseRoomId = "";
    this.roomId = "";
    this.encryptedRoomId = "";
    this.avgPrice = "";
    this.includeTaxAvgPrice = "";
    this.totalPrice = "";
    this.realServiceCode = "";
  }
}
