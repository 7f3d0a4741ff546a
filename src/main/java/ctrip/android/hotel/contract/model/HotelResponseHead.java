/*
 * Response header holding a result code and its message, both optional strings. Because code is
 * kept as text, any check against it must be a string comparison.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelResponseHead extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String code = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String message = "";          //  code的描述

    public HotelResponseHead(){
        super.realServiceCode = "";
    }
}
