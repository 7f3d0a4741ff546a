/*
 * Carries a switch title and an integer control bitmap, both optional protobuf fields with empty
 * or zero defaults.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageUploadSwitchInfomation extends CtripBusinessBean implements Cloneable {

    public HotelImageUploadSwitchInfomation() {
        this.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String switchTitle = "";

    /**
     * An INT32 bitmap holds at most 32 flags; the default 0 leaves every bit clear.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int controlBitMap = 0;
}
