/*
 * Carries basic hotel detail for display: a star remark, a one-decimal customer score string, an
 * image, two PriceType amounts and four text fields. For every field, SerializeField index n pairs
 * with protobuf tag n+1; for example, bossPhone sits at index 8 and tag 9.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBaseInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * One of only two fields with require=false in SerializeField, the other being hotelImage; the
   * fields at index 1 and at indexes 3 to 8 are required.
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  1)
  public String starRemark = "";
    
  /**
   * Declared as SerializeType.Decimal1 but held as a String, with the default "0.0" matching that
   * one-decimal form.
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  2)
  public String customerPoint = "0.0";
    
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  3)
  public String hotelImage = "";
    
  /**
   * Both PriceType fields are created at construction, so they are non-null until they are
   * replaced.
   */
  @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.Price,tag =  4)
  public PriceType averagePrice = new PriceType();
    
  @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.Price,tag =  5)
  public PriceType averageCashRefund = new PriceType();
    
  /**
   * hotelConfirm through bossPhone are all required Dynamic strings at consecutive indexes 5 to 8.
   */
  @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  6)
  public String hotelConfirm = "";
    
  @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  7)
  public String bedInfo = "";
    
  @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  8)
  public String networkInfo = "";
    
  @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  9)
  public String bossPhone = "";
    
  /**
   * Sets realServiceCode to "15101401". Every string field except customerPoint starts empty.
   */
  public HotelBaseInformationModel(){
    super.realServiceCode = "15101401";
  }

}
