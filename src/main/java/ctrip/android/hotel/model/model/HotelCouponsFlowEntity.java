/*
 * Groups a list of hotel coupons with the button text, icon, texts, filter and reward data shown
 * with it, all bound to protobuf tags 1 to 7 on public fields. The constructor gives every field a
 * non-null default, so callers can read the list or the nested objects without a null check.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelCouponEntity;
import ctrip.android.hotel.contract.model.RewardReceival;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCouponsFlowEntity extends CtripBusinessBean implements Cloneable
{
    /**
     * Tag 1 is a REPEATED message, so each HotelCouponEntity is one repeated entry. The list
     * starts empty, so no coupons means zero elements, not null.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCouponEntity> hotelCouponList;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String btnText;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String receiveCouponIcon;
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String validCouponsText;
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelCommonFilterItem filter;
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RewardReceival rewardReceival;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String receiveTitle;
    
    public HotelCouponsFlowEntity()
    {
        this.hotelCouponList = new ArrayList<HotelCouponEntity>();
        this.btnText = "";
        this.receiveCouponIcon = "";
        this.validCouponsText = "";
        // filter and rewardReceival get fresh empty instances instead of null, and the inherited
        // realServiceCode is cleared to an empty string.
        this.filter = new HotelCommonFilterItem();
        this.rewardReceival = new RewardReceival();
        this.receiveTitle = "";
        super.realServiceCode = "";
    }
}
