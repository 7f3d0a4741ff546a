/*
 * Carries the meeting room reply, made of a response head, a status code, one meeting room object
 * and one meetings object. Each field maps to a protobuf tag through ProtoBufferField. The
 * constructor sets the same service code as HotelMeetingRoomRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelMeetingRoom;
import ctrip.android.hotel.contract.model.HotelMeetings;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店会议室信息
 */
public class HotelMeetingRoomResponse extends CtripBusinessBean implements Cloneable{

    public HotelMeetingRoomResponse(){
        super.realServiceCode = "17603001";
    }
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    /**
     * The default is 0, so a 0 here does not by itself show that the server sent a result.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int result = 0;
    /**
     * The room and meeting objects are single OPTIONAL messages, not lists. Both are created at
     * construction, so callers reading them get an empty object rather than null.
     */
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public HotelMeetingRoom meetingRoom = new HotelMeetingRoom();
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public HotelMeetings meeting = new HotelMeetings();

}
