/*
 * Describes one event by an id, a name and a description, all strings mapped to protobuf tags 1 to
 * 3 and set to empty so a fresh instance has no null fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelEvent extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String eventID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String eventName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String eventDesc = "";



    /**
     * Leaves the three strings at their defaults and sets only realServiceCode.
     */
    public HotelEvent() {
        super.realServiceCode = "";
    }
}
