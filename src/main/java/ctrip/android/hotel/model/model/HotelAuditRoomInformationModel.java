/*
 * Holds one audited room: an integer group id, an optional room number and a list of
 * HotelAuditPassengerInformationModel guests. SerializeField indexes 0 to 2 run alongside protobuf
 * tags 1 to 3. The list is marked REPEATED MESSAGE, and its serverType names the passenger element
 * type.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelAuditRoomInformationModel extends CtripBusinessBean implements Cloneable
{
  //外部分组（房单）ID
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.INT32,tag =  1)
  public int fGID = 0;//1，外部分组（房单）ID
    
  //房号
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL,type = ProtoBufferField.Datatype.STRING,tag =  2)
  public String roomNumber = "";//2，房号
    
  //入住人信息列表
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "HotelAuditPassengerInformation", type = SerializeType.List)
  @ProtoBufferField(label = ProtoBufferField.Label.REPEATED,type = ProtoBufferField.Datatype.MESSAGE,tag =  3)
  public ArrayList<HotelAuditPassengerInformationModel> passengerList = new ArrayList<HotelAuditPassengerInformationModel>();//3，入住人信息列表
    
  /**
   * Starts with an empty passengerList rather than null. It sets realServiceCode to "17000301",
   * the same value the passenger model uses.
   */
  public HotelAuditRoomInformationModel(){
    super.realServiceCode = "17000301";
  }

}
