/*
 * Carries a room ID (INT32, starting at 0) and a rate plan ID (string, starting empty) as a
 * protobuf-mapped bean. The constructor fixes realServiceCode, and unlike the other requests in
 * this package there is no head field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
  *酒店房态请求参数。
 */
public class HotelRoomState extends CtripBusinessBean implements Cloneable{

    public HotelRoomState() {
        realServiceCode = "17600601";
    }
    /** 酒店房型ID */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int roomId = 0;

    /** 价格计划ID */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String ratePlanId = "";
}
