/*
 * Reply bean for the room-state call, with the same service code as HotelRoomStateRequest. Fields
 * are bound to the wire by tag, and any field the reply omits keeps the default set here: 0, an
 * empty string or an empty list.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomStateResponse extends CtripBusinessBean implements Cloneable {
    public HotelRoomStateResponse() {
        super.realServiceCode = "15200401";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * Starts as an empty list, never null, so callers can iterate it even when the reply carries
     * no room states.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelRoomState> roomStateArr = new ArrayList<HotelRoomState>();
}
