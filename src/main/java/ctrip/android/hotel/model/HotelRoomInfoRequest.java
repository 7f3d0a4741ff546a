/*
 * Requests details of one room: the common header, a hotel id, a room id and a
 * roomInfoTransmission string at tag 3. All fields start at 0, an empty string or a new header.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomInfoRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelRoomInfoRequest() {
        // Same service code as HotelRoomInfoResponse, which holds the returned
        // HotelRoomInformation.
        super.realServiceCode = "15006001";
    }
    
    /**
     * Request header
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * Hotel ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /**
     * Room ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int roomID = 0;

    /**
     * Transmitted room info
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String roomInfoTransmission = "";

}
