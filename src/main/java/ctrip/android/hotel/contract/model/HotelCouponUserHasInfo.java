/*
 * Holds three optional protobuf string fields, tags 1 to 3, for a coupon a user holds: its name,
 * money mark and end date. Each starts as an empty string rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCouponUserHasInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String name = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String moneyMark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String endDate = "";

    /**
     * Leaves the inherited realServiceCode empty, so this model carries no service code of its
     * own.
     */
    public HotelCouponUserHasInfo() {
        super.realServiceCode = "";
    }

}
