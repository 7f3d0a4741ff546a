/*
 * Groups a repeated list of HotelCouponEntity messages with button, icon and title strings and
 * with nested filter and reward messages, as protobuf fields tagged 1 to 7. Every field starts
 * non-null: the list is empty, the strings are empty, and the two message fields are fresh default
 * instances. Code that reads a newly built object therefore needs no null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCouponsFlowEntity extends CtripBusinessBean implements Cloneable {

    /**
     * Because the label is REPEATED, each list element is one HotelCouponEntity message under tag
     * 1.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCouponEntity> hotelCouponList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String btnText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String receiveCouponIcon = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String validCouponsText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelCommonFilterItem filter = new HotelCommonFilterItem();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public RewardReceival rewardReceival = new RewardReceival();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String receiveTitle = "";

    public HotelCouponsFlowEntity() {
        super.realServiceCode = "";
    }

}
