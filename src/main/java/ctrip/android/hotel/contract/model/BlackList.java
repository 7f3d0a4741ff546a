/*
 * Wraps a single payment-way id, held as a string under tag 1, in a protobuf-mapped bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BlackList extends CtripBusinessBean implements Cloneable{

    /**
     * 付款方式ID
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String paymentWayID = "";

    /**
     * The id defaults to an empty string, so an unset entry reads as empty rather than null.
     */
    public BlackList(){
        realServiceCode = "";
    }
}
