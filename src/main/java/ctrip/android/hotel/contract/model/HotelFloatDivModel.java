/*
 * Pairs an int id with a configuration string, both protobuf fields tagged 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFloatDivModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iD = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String configValue = "";



    /**
     * Leaves both fields at their defaults and sets only the inherited realServiceCode.
     */
    public HotelFloatDivModel() {
        super.realServiceCode = "";
    }
}
