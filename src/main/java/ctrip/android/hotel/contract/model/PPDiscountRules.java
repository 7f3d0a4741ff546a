/*
 * Describes one prepay discount rule as a protobuf message serialized through the annotated tags 1
 * to 6: its ids, effective date, total amount and inventory count. The ids and the date are all
 * strings, so nothing here parses or validates their format.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PPDiscountRules extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int inventoryQuantity = 0;

    /**
     * totalAmount is a DOUBLE and so a Java double, which means decimal amounts may not be stored
     * exactly.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.DOUBLE)
    public double totalAmount = 0.0d;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String effectDate = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String prepayCampaignID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String typeID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String ruleID = "";

    public PPDiscountRules() {
        this.realServiceCode = "";
    }
}
