/*
 * Asks the room browse service about one or more sub-hotels for a stay: a repeated list of hotel
 * ids, check-in and check-out date strings and a city id, after the common header. The ids are
 * REPEATED INT32 held as boxed Integer values in a list that starts empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomBrowseRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelRoomBrowseRequest() {
        // Assigned to the inherited realServiceCode before any field is set, so the bean is tied
        // to its service from construction.
        super.realServiceCode = "17600601";
    }
    
    /**
     * Request header
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * Sub-hotel ids
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public ArrayList<Integer> subHotelIds = new ArrayList<Integer>();

    /**
     * Check-in date
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * Check-out date
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    /**
     * City id
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

}
