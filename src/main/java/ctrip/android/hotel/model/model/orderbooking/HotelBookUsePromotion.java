/*
 * Describes one promotion used in a booking with two integer codes, type and method, and three
 * strings. Amounts are kept as strings, not numbers. HotelBookRequireInfo keeps a repeated list of
 * these under its tag 9.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBookUsePromotion extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String avgAmount;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int method;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String specialPromotionId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String totalAmount;

    /**
     * Zeroes type and method and empties the three strings, so the amounts read as empty text, not
     * null, until they are set.
     */
    public HotelBookUsePromotion() {
        this.type = 0;
        this.avgAmount = "";
        this.totalAmount = "";
        this.method = 0;
        this.specialPromotionId = "";
        super.realServiceCode = "17020201";
    }
}
