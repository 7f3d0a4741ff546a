/*
 * Request bean for a meeting-room query that carries a hotel id and check-in and check-out date
 * strings, serialized by their protobuf tags 1 to 3.
 */
package ctrip.android.hotel.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMeetingRoomRequest extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkOutDate = "";

    public HotelMeetingRoomRequest() {
        // This is the same code that HotelMeetingRoomResponse sets, so the request and the reply
        // bean name one service.
        super.realServiceCode = "17603001";
    }
}
