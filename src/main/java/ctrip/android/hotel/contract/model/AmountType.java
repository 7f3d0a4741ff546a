/*
 * Describes one charge amount: a priceType code, a currency string, a price and an exchange
 * string, at protobuf tags 1 to 4. Per the comment above priceType, 1 is room charge, 2 service, 3
 * tax and 4 other; the default 0 is none of these.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * AmountType
 */
public class AmountType extends CtripBusinessBean implements Cloneable {
    public AmountType()
    {
        super();
        super.realServiceCode = "";
    }

    /*
    (
                1 : RoomCharge//房费
                2 : ServiceCharge//服务费
                3 : TaxCharge//税费
                4 : TransCharge//其他...
            )
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int priceType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";
    /**
     * Encoded with the library's Price datatype rather than a plain number, and starts as a new
     * PriceType, so it is not null after construction.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType price = new PriceType();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String exchange = "";
}
