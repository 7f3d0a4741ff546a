/*
 * Response bean for the meeting-room query. It holds an integer result code and two nested
 * messages, HotelMeetingRoom and HotelMeeting. Both nested messages are created at construction,
 * so neither is null on a fresh instance even before any data is filled in.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelMeetingRoom;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
         * <p>酒店会议室信息列表响应类</p>
 */
public class HotelMeetingRoomResponse extends CtripBusinessBean implements Cloneable {

    //响应代码
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;
    //所有酒店会议室信息列表
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelMeetingRoom meetingRoom = new HotelMeetingRoom();
    //会议酒店相关信息
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelMeeting meeting = new HotelMeeting();

    public HotelMeetingRoomResponse() {
        // This is the same service-code string that HotelMeetingRoomRequest sets.
        super.realServiceCode = "17603001";
    }
}
