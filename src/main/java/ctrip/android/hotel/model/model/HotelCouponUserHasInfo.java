/*
 * Holds one coupon the user already has, as three optional protobuf strings under tags 1 to 3 for
 * its name, money mark and end date. The constructor sets each string to empty rather than leaving
 * it null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCouponUserHasInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String name;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String moneyMark;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String endDate;
    
    public HotelCouponUserHasInfo()
    {
        this.name = "";
        this.moneyMark = "";
        this.endDate = "";
        super.realServiceCode = "";
    }
}
