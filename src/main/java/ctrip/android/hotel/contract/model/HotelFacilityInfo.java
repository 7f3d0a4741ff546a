/*
 * Wraps a single facility name as a protobuf string with tag 1, starting as an empty string so it
 * is not null on a fresh instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";



    public HotelFacilityInfo() {
        super.realServiceCode = "";
    }
}
