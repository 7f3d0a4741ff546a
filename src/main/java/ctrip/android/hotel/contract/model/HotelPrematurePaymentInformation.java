/*
 * Wraps a single HotelTinyPrice amount as an embedded message. The constructor creates an empty
 * one so amountInfo is non-null on a new instance, and realServiceCode stays empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPrematurePaymentInformation extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTinyPrice amountInfo;

    public HotelPrematurePaymentInformation() {
        this.amountInfo = new HotelTinyPrice();
        this.realServiceCode = "";
    }
}
