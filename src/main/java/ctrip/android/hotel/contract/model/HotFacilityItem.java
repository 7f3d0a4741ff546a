/*
 * Pairs an int32 key with a short facility name string as protobuf tags 1 and 2; both start at
 * zero or empty, never null, on construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotFacilityItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int itemKey = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String facilityShortName = "";

    public HotFacilityItem() {
        super.realServiceCode = "";
    }
}
