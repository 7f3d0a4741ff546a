/*
 * Names one image category: an integer iD, a business type and a display name under tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageCategory extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int iD = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int businessType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    /**
     * A fresh instance has iD 0, business type 0, an empty name and an empty inherited service
     * code.
     */
    public HotelImageCategory() {
        super.realServiceCode = "";
    }
}
