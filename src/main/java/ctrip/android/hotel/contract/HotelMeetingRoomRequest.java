/*
 * Carries the meeting room detail query, made of a request head plus a hotel ID and check-in and
 * check-out dates. Fields map to protobuf tags through ProtoBufferField, and the constructor sets
 * the inherited service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 会议室详情接口
 */
public class HotelMeetingRoomRequest extends CtripBusinessBean implements Cloneable{

    public HotelMeetingRoomRequest(){
        // This code string is the same one HotelMeetingRoomResponse sets, pairing the two by
        // value.
        super.realServiceCode = "17603001";
    }
    /**
     * The dates below are plain strings with empty defaults. This class applies no date format or
     * ordering check, so the caller must supply both.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();
    //酒店ID
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int hotelId = 0;
    //入住日期
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String checkInDate = "";
    //离店日期
    @ProtoBufferField(tag = 3, type = Datatype.STRING,label = Label.OPTIONAL)
    public String checkOutDate = "";

}
