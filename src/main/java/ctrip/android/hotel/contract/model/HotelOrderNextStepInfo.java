package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Pairs an int operationType (tag 1) with a nested HotelContinuePaymentInformation message (tag
 * 2). The nested object starts as an empty instance rather than null, and realServiceCode is set
 * to an empty string.
 */
public class HotelOrderNextStepInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int operationType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
    public HotelContinuePaymentInformation orderPaymentInfo = new HotelContinuePaymentInformation();

    public HotelOrderNextStepInfo() {
        super.realServiceCode = "";
    }
}
