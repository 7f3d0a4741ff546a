/*
 * Pairs a facility name with an int display flag, both protobuf fields that default to empty and
 * zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFacilityShowModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String facilityName = "";

    /**
     * Kept as an int rather than a boolean, so it defaults to 0 and can hold values other than 0
     * and 1.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int isNormalShow = 0;



    public HotelFacilityShowModel() {
        super.realServiceCode = "";
    }
}
