/*
 * Links an audit room group id and a room number to the guests in that room. The guest names sit
 * in a repeated list of HotelAuditPassengerInformation messages. Fields use tags 1 to 3, and the
 * list is created empty, so a new object holds an empty list rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

//酒店审核房间号相关
public class HotelAuditRoomInformation extends CtripBusinessBean implements Cloneable  {
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = INT32)
    public int fGID = 0;  // 订单审核房间分组ID
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String roomNumber = "";  // 房间号码
    @ProtoBufferField(label = REPEATED, tag = 3, type = MESSAGE)
    public ArrayList<HotelAuditPassengerInformation> passengerList = new ArrayList<HotelAuditPassengerInformation>();  // 实住人信息模型

	public HotelAuditRoomInformation() {
        this.realServiceCode = "";
    }
}
