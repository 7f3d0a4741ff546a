/*
 * Carries the same isFeatureHotel flag and featureHotelType pair as FeatureHotelAttributeModel,
 * with identical indexes and tags but no service bitmap. This bean is registered under a different
 * service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 特色酒店信息
 */
public class FeatureHotelInfoEntityModel  extends CtripBusinessBean implements Cloneable {

  /**
   * 是否特色酒店TRUE/FALSE
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
  @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
  public boolean isFeatureHotel = false;

  /**
   * 特色酒店类型  1=特色民宿 2=特色酒店
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
  public int featureHotelType = 0;


  public FeatureHotelInfoEntityModel(){
    super();
    // "17100101" is distinct from the "15100202" used by FeatureHotelAttributeModel, even though
    // the first two fields match.
    super.realServiceCode="17100101";
  }

}
