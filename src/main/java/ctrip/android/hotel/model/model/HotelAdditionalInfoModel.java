/*
 * Holds one extra hotel service or facility entry as public fields: category, id, charge type,
 * name, amount, currency and icon URL. The fields carry only ProtoBufferField annotations, with
 * tags 1 to 7. The amount field is the only one of type PriceType, and it is created eagerly, so
 * it is non-null before any data is filled in.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelAdditionalInfoModel extends CtripBusinessBean implements Cloneable
{
  //所属分类，0：服务，1：设施
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag =  1)
  public int category = 0;//0，所属分类，0：服务，1：设施
    
  //附加服务ID
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag =  2)
  public int iD = 0;//1，附加服务ID
    
  //1表示免费，2表示收费，3表示部分收费
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag =  3)
  public int type = 0;//2，1表示免费，2表示收费，3表示部分收费
    
  //附加服务名称描述
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  4)
  public String name = "";//3，附加服务名称描述
    
  //附加服务的收费金额,金额为0时表示免费，大于0时表示收费，具体币种见Currency字段，如果ServiceCategory为0，表示酒店服务的收费,为1时，表示房间设施的收费
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.Price,tag =  5)
  public PriceType amount = new PriceType();//4，附加服务的收费金额,金额为0时表示免费，大于0时表示收费，具体币种见Currency字段，如果ServiceCategory为0，表示酒店服务的收费,为1时，表示房间设施的收费
    
  //人民币CNY,港币HKD,美元USD
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  6)
  public String currency = "";//5，人民币CNY,港币HKD,美元USD
    
  //附加图标对应的imageurl
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  7)
  public String imageUrl = "";//6，附加图标对应的imageurl

    
  /**
   * Sets the inherited realServiceCode to "17100202". Field defaults stay as declared, so
   * category, iD and type read 0 until they are set.
   */
  public HotelAdditionalInfoModel(){
    super.realServiceCode = "17100202";
  }

}
