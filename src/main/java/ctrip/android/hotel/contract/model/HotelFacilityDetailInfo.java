/*
 * Describes a facility with a name, an icon string and an int feature id, all protobuf fields that
 * start empty or at zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityDetailInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String icon = "";

    /**
     * Zero is both the default and what a fresh object reports, so this field alone cannot tell an
     * unset id from an id of 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int featureId = 0;



    public HotelFacilityDetailInfo() {
        super.realServiceCode = "";
    }
}
