/*
 * Wraps a single order id in an optional INT64 protobuf field tagged 1; the id is a long, so ids
 * past the 32-bit int range fit.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MergeOrderIds extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT64)

    public long orderID = 0l;    //订单id

    public MergeOrderIds() {
        this.realServiceCode = "";
    }
}
