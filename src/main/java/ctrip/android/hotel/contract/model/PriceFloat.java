/*
 * Top node of a price breakdown. roomPrice and taxFee are each a PriceFloatModule, and priceSum is
 * a PriceFloatSum. Each field maps to a protobuf tag and to a capitalised fastjson key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PriceFloat extends CtripBusinessBean implements Cloneable {

    /**
     * The JSON keys are capitalised (RoomPrice, TaxFee, PriceSum) while the Java fields are not.
     * Matching JSON depends on the JSONField name, not on the field name.
     */
    @JSONField(name = "RoomPrice")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceFloatModule roomPrice;

    @JSONField(name = "TaxFee")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceFloatModule taxFee;

    @JSONField(name = "PriceSum")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceFloatSum priceSum;

    /**
     * All three parts start as new beans, so callers can reach roomPrice.priceGroup without a null
     * check on an unfilled object.
     */
    public PriceFloat() {
        this.roomPrice = new PriceFloatModule();
        this.taxFee = new PriceFloatModule();
        this.priceSum = new PriceFloatSum();
        super.realServiceCode = "";
    }

}
