/*
 * Describes one member point reward on a hotel order as a message bean. It carries campaign, tag
 * and reward IDs, display text, point counts and refund details, plus a nested tag message. The
 * point fields (singlePoint, useQuantity, costPoints, refundPoint) are separate int32 values.
 * Nothing here derives one from another, so whoever fills the bean must keep them consistent.
 * Strings start empty, numbers start at 0, and the constructor sets realServiceCode to an empty
 * string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderMemberPointReward extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int prepayCampaignID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int tagID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int rewardID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String description = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int singlePoint = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int useQuantity = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String status = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String refundReason = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String unitNameDesc = "";//积分兑换券描述
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int costPoints = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
    public int refundPoint = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.MESSAGE)
    public HotelTagInformation memberRewardTagInfo = new HotelTagInformation();//会员赠送礼遇标签
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int dialogType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String pointRewardDesc = "";//积分播报色块文案

    public HotelOrderMemberPointReward() {
        super.realServiceCode = "";
    }
}
