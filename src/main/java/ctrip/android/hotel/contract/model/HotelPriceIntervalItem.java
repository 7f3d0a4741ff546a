/*
 * Holds two int32 values, x under tag 1 and y under tag 2, both defaulting to 0, with
 * realServiceCode set to a fixed literal code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPriceIntervalItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int x = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int y = 0;

    public HotelPriceIntervalItem() {
        this.realServiceCode = "17400401";
    }
}
