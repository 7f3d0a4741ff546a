/*
 * Carries the room info reply: header, an int result code, a result message and one
 * HotelRoomInformation message at tag 3. roomInfo starts as a new empty object, so it is non-null
 * on a fresh bean.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelRoomInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomInfoResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelRoomInfoResponse() {
        // Matches the code in HotelRoomInfoRequest, so the two beans share one service code.
        super.realServiceCode = "15006001";
    }
    
    /**
     * Response Header Information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * Result code
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    /**
     * Result Text Message
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * Room Information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelRoomInformation roomInfo = new HotelRoomInformation();

}
