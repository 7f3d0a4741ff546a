/*
 * Wraps a single payment-way id string at protobuf tag 1, empty by default.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class WhiteList extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String paymentWayID = "";

    /**
     * Sets the inherited service code used by the other beans here.
     */
    public WhiteList() {
        this.realServiceCode = "17020201";
    }
}
