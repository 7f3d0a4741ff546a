/*
 * Holds five optional protobuf fields, two ints and three strings, each defaulting to zero or
 * empty so none is null after construction. The constructor also sets the superclass service code,
 * and clone relies on the superclass copy with no extra steps.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserCouponModel extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int status;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String promotionText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String summaryText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String titleValue;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int discountValue;

    public HotelUserCouponModel() {
        this.status = 0;
        this.promotionText = "";
        this.summaryText = "";
        this.titleValue = "";
        this.discountValue = 0;
        super.realServiceCode = "17100202";
    }

    /**
     * Every field is an int or a String, so super.clone alone gives the copy. Unlike the other
     * models in this package, a thrown exception is not printed; the catch block is empty and the
     * method returns null.
     */
    public HotelUserCouponModel clone() {
        HotelUserCouponModel o = null;
        try {
            o = (HotelUserCouponModel) super.clone();
        } catch (Exception e) {
        }
        return o;
    }
}
