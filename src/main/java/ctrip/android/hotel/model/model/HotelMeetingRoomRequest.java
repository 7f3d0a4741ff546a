/*
 * Request bean for a hotel meeting-room query. It holds a hotel id plus check-in and check-out
 * dates kept as plain strings, with protobuf tags only and no date format enforced here.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
         * <p>酒店会议室信息列表请求类</p>
 */
public class HotelMeetingRoomRequest extends CtripBusinessBean implements Cloneable {

    //酒店Id
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelId = 0;
    //入住日期
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";
    //离店日期
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    public HotelMeetingRoomRequest() {
        // This is the same service-code string that HotelMeetingRoomResponse sets.
        super.realServiceCode = "17603001";
    }
}
