/*
 * Holds a user's room reward state as protobuf-only fields at tags 1 to 13, with no SerializeField
 * annotations. It covers counts, a details link, summary and entity lists, a title and tip, a
 * threshold, a support flag, and price and ID pairs. Both lists start empty and every string
 * starts as empty text, so a new instance yields no nulls here.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelUserRoomRewardModel extends CtripBusinessBean implements Cloneable{
    /**
     * cumulativeNumber and remainingNumber are independent INT32 counters, both zero until filled.
     */
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int cumulativeNumber=0;
    @ProtoBufferField(tag = 2,type = Datatype.INT32,label = Label.OPTIONAL)
    public int remainingNumber=0;
    @ProtoBufferField(tag = 3,type = Datatype.STRING,label = Label.OPTIONAL)
    public String detailsUrl="";
    /**
     * Repeated HotelRewardSummaryModel messages; tag 7 holds a separate list of
     * HotelRewardEntityModel.
     */
    @ProtoBufferField(tag = 4,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelRewardSummaryModel> rewardSummaryList=new ArrayList<HotelRewardSummaryModel>();
    @ProtoBufferField(tag = 5,type = Datatype.STRING,label = Label.OPTIONAL)
    public String modelTitle="";
    @ProtoBufferField(tag = 6,type = Datatype.STRING,label = Label.OPTIONAL)
    public String modelTip="";
    @ProtoBufferField(tag = 7,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelRewardEntityModel> rewardList=new ArrayList<HotelRewardEntityModel>();
    @ProtoBufferField(tag = 8,type = Datatype.INT32,label = Label.OPTIONAL)
    public int rewardThreshold=0;
    /**
     * Defaults to false, so an unfilled instance reports rewards as unsupported.
     */
    @ProtoBufferField(tag = 9,type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean isSupportReward=false;
    /**
     * optionalPrice and rewardPrice are INT32 values, not PriceType, and like categoryId and
     * optionalId they default to zero.
     */
    @ProtoBufferField(tag = 10,type = Datatype.INT32,label = Label.OPTIONAL)
    public int optionalPrice=0;
    @ProtoBufferField(tag = 11,type = Datatype.INT32,label = Label.OPTIONAL)
    public int rewardPrice=0;
    @ProtoBufferField(tag = 12,type = Datatype.INT32,label = Label.OPTIONAL)
    public int categoryId=0;
    @ProtoBufferField(tag = 13,type = Datatype.INT32,label = Label.OPTIONAL)
    public int optionalId=0;

    public HotelUserRoomRewardModel() {
        this.realServiceCode = "15020104";
    }
}
