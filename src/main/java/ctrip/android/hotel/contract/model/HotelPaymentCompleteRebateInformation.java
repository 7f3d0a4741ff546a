/*
 * Describes a cashback shown after payment, using four optional fields tagged 1 to 4. It has a
 * PriceType amount declared with the protobuf Price datatype, plus mainTitle, subTitle and
 * notRebateMessage strings. The amount starts as a new PriceType, so it is non-null on a new
 * instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPaymentCompleteRebateInformation extends CtripBusinessBean implements Cloneable {


    /**
     * 返现金额
     */
    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)

    public PriceType backAmount = new PriceType();


    /**
     * Tag 2 starts the three display strings, which run consecutively through tag 4.
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String mainTitle = "";


    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String subTitle = "";


    /**
     * Defaults to an empty string like the other text fields.
     */
    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String notRebateMessage = "";


    /**
     * Leaves the service code empty.
     */
    public HotelPaymentCompleteRebateInformation() {
         super.realServiceCode  = "";
    }

}
