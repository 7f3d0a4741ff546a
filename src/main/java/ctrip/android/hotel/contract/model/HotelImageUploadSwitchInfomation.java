/*
 * Pairs a switch title with an integer controlBitMap under tags 1 and 2; a fresh instance has an
 * empty title and a zero map, with every bit clear.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageUploadSwitchInfomation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String switchTitle = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    public HotelImageUploadSwitchInfomation() {
        super.realServiceCode = "";
    }
}
