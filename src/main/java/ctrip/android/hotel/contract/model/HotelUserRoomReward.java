/*
 * Describes a user's room reward: cumulative and remaining counters, prices, a threshold and ids
 * as int32, descriptive strings, a support flag, and two repeated message lists of
 * HotelRewardEntity and HotelRewardSummary. The protobuf tags 1–13 do not follow declaration
 * order. The constructor zeroes the numbers, empties the strings, sets the flag to false and
 * creates both lists, so a freshly built instance has no null list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelUserRoomReward extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cumulativeNumber;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
    public int categoryId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String detailsUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String modelTip;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String modelTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int optionalPrice;

    /**
     * A REPEATED MESSAGE field maps onto the ArrayList, and each element is itself a tagged bean,
     * so encoding this field nests the element's own fields.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRewardEntity> rewardList;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRewardSummary> rewardSummaryList;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int rewardThreshold;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int rewardPrice;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int remainingNumber;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int optionalId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSupportReward;

    public HotelUserRoomReward() {
        super.realServiceCode = "";
        this.cumulativeNumber = 0;
        this.remainingNumber = 0;
        this.detailsUrl = "";
        // Both lists are created here so that callers can iterate over them or append to them
        // without a null check.
        this.rewardSummaryList = new ArrayList<>();
        this.modelTitle = "";
        this.modelTip = "";
        this.rewardList = new ArrayList<>();
        this.rewardThreshold = 0;
        // false is also the value an unset optional protobuf bool reads as, so a default instance
        // and one whose message left this field out look the same.
        this.isSupportReward = false;
        this.optionalPrice = 0;
        this.rewardPrice = 0;
        this.categoryId = 0;
        this.optionalId = 0;
    }
}
