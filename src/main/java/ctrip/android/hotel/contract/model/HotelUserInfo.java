/*
 * Wraps a single optional int32 flag (tag 1) that defaults to 0, and sets an empty service code in
 * the constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int flag;

    public HotelUserInfo() {
        super.realServiceCode = "";
        this.flag = 0;
    }
}
