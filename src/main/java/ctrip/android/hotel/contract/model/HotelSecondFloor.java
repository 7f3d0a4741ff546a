/*
 * Holds a boolean switch and a default background string at tags 1 and 2; the constructor starts
 * the switch false and the string empty, so a new instance is off.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSecondFloor extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean enable;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String defaultBkg;

    public HotelSecondFloor() {
        this.enable = false;
        this.defaultBkg = "";
        this.realServiceCode = "";
    }
}
