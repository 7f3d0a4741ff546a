/*
 * Reply bean for the meeting-room query, holding an integer result and two nested protobuf
 * messages under tags 1 to 3.
 */
package ctrip.android.hotel.model.orderbooking;

import ctrip.android.hotel.model.model.HotelMeeting;
import ctrip.android.hotel.contract.model.HotelMeetingRoom;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMeetingRoomResponse extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelMeetingRoom meetingRoom = new HotelMeetingRoom();

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelMeeting meeting = new HotelMeeting();

    public HotelMeetingRoomResponse() {
        // This matches the code in HotelMeetingRoomRequest.
        super.realServiceCode = "17603001";
    }
}
