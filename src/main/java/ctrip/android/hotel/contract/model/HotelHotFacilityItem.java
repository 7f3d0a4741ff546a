/*
 * Pairs an integer key with a short facility name; like the room binding bean, its constructor
 * sets a fixed non-empty service code instead of an empty one.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHotFacilityItem extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int itemKey = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String facilityShortName = "";

    public HotelHotFacilityItem() {
        this.realServiceCode = "15002103";
    }
}
