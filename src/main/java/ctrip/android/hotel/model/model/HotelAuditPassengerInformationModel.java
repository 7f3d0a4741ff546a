/*
 * Holds a single guest name, mapped to SerializeField index 0 and protobuf tag 1.
 * HotelAuditRoomInformationModel keeps a list of these in passengerList.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelAuditPassengerInformationModel extends CtripBusinessBean implements Cloneable
{
  //入住人姓名
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  1)
  public String passengerName = "";//1，入住人姓名
    
  /**
   * Uses the same realServiceCode as HotelAuditRoomInformationModel.
   */
  public HotelAuditPassengerInformationModel(){
    super.realServiceCode = "17000301";
  }

}
