/*
 * Marks whether a hotel is a featured one, which feature type it is, and a bitmask of supported
 * services. For example, serviceBitmap 5 is 1 + 4, meaning the first and third services in the
 * field comment are offered; test a service with (serviceBitmap & 4) != 0.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店特色信息
 */
public class FeatureHotelAttributeModel extends CtripBusinessBean implements Cloneable {


  /**
   * Encoded as Boolean in the serialize format and as BOOL in protobuf; it stays false when the
   * payload leaves it unset.
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
  @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
  public boolean isFeatureHotel = false;

  /**
   * 特色酒店类型  1=特色民宿 2=特色酒店..
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
  public int featureHotelType = 0;

  /**
   * 特色服务 掩码 bitMap 标识，具体请参考 随心住服务标        1=门店可铺床；2=门店可穿脱；4=可打印行李条；8=可打印发票；16=承认自制钥匙；32=无需开放前台（继续享受随心住入住服务）
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
  public int serviceBitmap = 0;

  public FeatureHotelAttributeModel(){
    super();
    // The same code as FacItemEntityModel and HotelActiveInformationModel.
    super.realServiceCode="15100202";
  }
}
