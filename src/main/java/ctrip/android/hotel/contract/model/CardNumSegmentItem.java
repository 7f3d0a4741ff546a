/*
 * Three optional strings at tags 1 to 3, each set to empty by the constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u5361\u53f7\u6bb5\u4fe1\u606f
 *
 *
 */
public class CardNumSegmentItem extends CtripBusinessBean implements Cloneable {

    public CardNumSegmentItem() {
        super.realServiceCode = "";

        paymentWayID = "";
        // Both bounds are strings, and nothing in this class parses or orders them. Any numeric
        // comparison falls to the caller, and an empty string means no value was set.
        startNumber = "";
        endNumber = "";
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String paymentWayID;

    /**
     * \u5f00\u59cb\u4f4d\u6570
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String startNumber;

    /**
     * \u7ed3\u675f\u4f4d\u6570
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String endNumber;
}
