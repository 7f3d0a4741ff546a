/*
 * Pairs an icon string with a description for one advantage bubble; both are optional protobuf
 * strings that default to empty, and the constructor only sets realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;

/**
 * 优势气泡
 */
public class HotelAdvantageBubbleInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = OPTIONAL, tag = 1, type = STRING)
    public String icon = "";

    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String desc = "";

    public HotelAdvantageBubbleInfo() {
        this.realServiceCode = "";
    }
}
