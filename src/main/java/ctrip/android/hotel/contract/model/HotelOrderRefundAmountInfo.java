/*
 * Pairs a refund text with a nested HotelTinyPrice and a separator string, all optional protobuf
 * fields tagged 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderRefundAmountInfo extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String refundContent = "";


    /**
     * Defaults to a new HotelTinyPrice rather than null, so code reading a fresh bean can
     * dereference it without a check.
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)

    public HotelTinyPrice refundPrice = new HotelTinyPrice();


    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String separator = "";


    /**
     * Leaves the inherited service code empty.
     */
    public HotelOrderRefundAmountInfo() {
         super.realServiceCode  = "";
    }

}
