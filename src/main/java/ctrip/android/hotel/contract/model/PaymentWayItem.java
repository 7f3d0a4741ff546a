/*
 * Wraps a single string id as a protobuf-mapped bean, defaulting to an empty string with an empty
 * service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PaymentWayItem extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String paymentWayID; //paymentWayID

    public PaymentWayItem()
    {
        super.realServiceCode = "";
        paymentWayID = "";

    }
}
