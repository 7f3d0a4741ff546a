/*
 * Holds the settings from a comment group search response: an average-point message, a level
 * string, repeated stat-group items, a repeated list of CommentItemSetting and a percentage
 * string, under protobuf tags 1 to 5.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.android.hotel.contract.model.CommentItemSetting;
import ctrip.android.hotel.contract.model.HotelCommentStatGroupItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelCommentGroupSearchResponseConfigSettingInformation extends CtripBusinessBean implements Cloneable {

    /**
     * commentAvgPoint is the only single nested message here. The constructor fills it with a new
     * empty CommentAvgPointInformation rather than null, so callers can read its fields directly.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public CommentAvgPointInformation commentAvgPoint;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String commentLevel;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCommentStatGroupItem> hotelCommentStatGroupList;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<CommentItemSetting> numberList;

    /**
     * The percentage is kept as a string, so any arithmetic on it needs parsing, and the empty
     * default must be handled first.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String recommendationPercentage;

    public HotelCommentGroupSearchResponseConfigSettingInformation() {
        commentAvgPoint = new CommentAvgPointInformation();
        commentLevel = "";
        hotelCommentStatGroupList = new ArrayList<>();
        numberList = new ArrayList<>();
        recommendationPercentage = "";
        super.realServiceCode = "";
    }
}
