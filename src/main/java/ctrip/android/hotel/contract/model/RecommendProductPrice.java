/*
 * Carries a recommended product's price as display strings: the currency, the original and sale
 * amounts, the discount and a sale-amount suffix, under tags 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The amounts are strings, not numbers, so any arithmetic or comparison needs parsing first, and
 * this bean does none.
 */
public class RecommendProductPrice extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String oriAmount = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String saleAmount = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String discount = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String saleAmountSuffix = "";

    /**
     * Every field starts as an empty string.
     */
    public RecommendProductPrice() {
        super.realServiceCode = "";
    }
}
