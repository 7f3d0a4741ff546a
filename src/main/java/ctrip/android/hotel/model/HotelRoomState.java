/*
 * Pairs a room ID (INT32, tag 1) with a rate plan ID (STRING, tag 2) as a protobuf message, and
 * sets the service code string that HotelRoomRecommend also uses.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomState extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomId = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String ratePlanId = "";

    public HotelRoomState() {
        super.realServiceCode = "17600601";
    }

}
