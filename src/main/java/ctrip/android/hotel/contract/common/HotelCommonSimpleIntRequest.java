/*
 * Generic request of two integers whose service code is chosen by the caller, so one class can
 * serve several services; each value carries both a SerializeField and a ProtoBufferField
 * annotation, so either encoding can read it.
 */
package ctrip.android.hotel.contract.common;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * HotelCommonSimpleIntRequest
 * 2个整型参数
 */
public class HotelCommonSimpleIntRequest extends CtripBusinessBean implements Cloneable {
    public HotelCommonSimpleIntRequest(String realServiceCode)
    {
        super();
        // There is no default constructor, so every caller must pass a code; it is stored
        // unchecked, and null or empty goes through as given.
        super.realServiceCode = realServiceCode;
    }


    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int value1 = 0;
    @SerializeField(index = 1, type = SerializeType.Int4, require = true, format = "", length = 0, serverType = "")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int value2 = 0;
}
