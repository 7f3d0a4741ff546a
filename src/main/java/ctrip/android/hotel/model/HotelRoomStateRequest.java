/*
 * Request for the room state of one sub-hotel over a stay, declared as protobuf-annotated public
 * fields that callers fill before sending. The constructor sets the same service code that
 * HotelRoomStateResponse uses, which pairs the two beans.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomStateRequest extends CtripBusinessBean implements Cloneable {
    public HotelRoomStateRequest() {
        super.realServiceCode = "15200401";
    }

    /**
     * Tag 255 keeps the shared head apart from the body tags 1 to 5, and each tag must stay as the
     * peer's schema has it.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int subHotelId = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * The list starts empty rather than null, so callers can add filters without a null check, and
     * each element goes out as one repeated entry.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();

    /**
     * Defaults to 0 like subHotelId, so a caller that never sets it sends zero.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int roomCount = 0;
}
