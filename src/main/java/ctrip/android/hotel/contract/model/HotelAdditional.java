/*
 * Holds a flat set of extra hotel display data (texts, colors, priorities, comment labels and two
 * nested messages) as public fields. Each field carries a protobuf label, tag and datatype
 * annotation that ties it to a message layout. The tags run unbroken from 1 to 28. Two fields are
 * repeated string lists, and the rest are optional scalars or nested messages. Every field starts
 * at a non-null default, which is an empty string, zero, false, an empty list or a new nested
 * instance. So a freshly built object has no null fields for callers to guard against.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.BOOL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.INT32;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.MESSAGE;
import static ctrip.business.handle.protobuf.ProtoBufferField.Datatype.STRING;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.OPTIONAL;
import static ctrip.business.handle.protobuf.ProtoBufferField.Label.REPEATED;

public class HotelAdditional extends CtripBusinessBean implements Cloneable  {
    @ProtoBufferField(label = OPTIONAL, tag = 1, type = INT32)
    public int hotelID = 0;  // hotelID
    @ProtoBufferField(label = OPTIONAL, tag = 2, type = STRING)
    public String additionalText = "";  // additionalText
    @ProtoBufferField(label = OPTIONAL, tag = 3, type = INT32)
    public int isRandom = 0;  // isRandom
    @ProtoBufferField(label = OPTIONAL, tag = 4, type = STRING)
    public String commentLabel = "";  // commentLabel
    /**
     * Repeated fields are backed by an ArrayList created here, which starts empty rather than
     * null, so callers can iterate or add without a null check.
     */
    @ProtoBufferField(label = REPEATED, tag = 5, type = STRING)
    public ArrayList<String> commentLabelList = new ArrayList<String>();  // commentLabelList
    @ProtoBufferField(label = OPTIONAL, tag = 6, type = STRING)
    public String greenAdditionalText = "";  // greenAdditionalText
    @ProtoBufferField(label = OPTIONAL, tag = 7, type = STRING)
    public String childPolicyText = "";  // childPolicyText
    @ProtoBufferField(label = OPTIONAL, tag = 8, type = INT32)
    public int greenPriority = 0;  // greenPriority
    @ProtoBufferField(label = OPTIONAL, tag = 9, type = STRING)
    public String commentLabelListColor = "";  // commentLabelListColor
    @ProtoBufferField(label = OPTIONAL, tag = 10, type = STRING)
    public String greenAdditionalTextColor = "";  // greenAdditionalTextColor
    @ProtoBufferField(label = OPTIONAL, tag = 11, type = STRING)
    public String publicPraise = "";  // publicPraise
    @ProtoBufferField(label = OPTIONAL, tag = 12, type = STRING)
    public String awardTitle = "";  // awardTitle
    @ProtoBufferField(label = REPEATED, tag = 13, type = STRING)
    public ArrayList<String> poiCommentLabelIndex = new ArrayList<String>();  // poiCommentLabelIndex
    /**
     * Priority values such as this one, greenPriority and poiGreenTwoPriority are plain INT32
     * numbers defaulting to 0. Nothing in this class compares or orders them.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 14, type = INT32)
    public int commentLabelListPriority = 0;  // 	 commentLabelListPriority
    @ProtoBufferField(label = OPTIONAL, tag = 15, type = STRING)
    public String greenTwoAdditionalText = "";  // 	 greenTwoAdditionalText
    @ProtoBufferField(label = OPTIONAL, tag = 16, type = INT32)
    public int poiGreenTwoPriority = 0;  // 	 poiGreenTwoPriority
    @ProtoBufferField(label = OPTIONAL, tag = 17, type = STRING)
    public String greenTwoAdditionalTextColor = "";  // 	 greenTwoAdditionalTextColor
    /**
     * This flag defaults to false here, while the field of the same name in HotelAdditionalModel
     * starts as true. Code that copies between the two beans should not assume the same default.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 18, type = BOOL)
    public boolean commentLabelListIsShow = false;  // 	 commentLabelListIsShow
    @ProtoBufferField(label = OPTIONAL, tag = 19, type = STRING)
    public String positionShowText = "";  // 	 positionShowText
    @ProtoBufferField(label = OPTIONAL, tag = 20, type = STRING)
    public String rankingDetailQueryIcon = "";  // 	 rankingDetailQueryIcon
    @ProtoBufferField(label = OPTIONAL, tag = 21, type = BOOL)
    public boolean isHideCommentLabels = false;  // 	 isHideCommentLabels
    @ProtoBufferField(label = OPTIONAL, tag = 22, type = INT32)
    public int rankIndex = 0;  // 	 rankIndex
    @ProtoBufferField(label = OPTIONAL, tag = 23, type = STRING)
    public String nearbyPositionName = "";  // 	 nearbyPositionName
    @ProtoBufferField(label = OPTIONAL, tag = 24, type = INT32)
    public int overFirstPriorityPoint = 0;  // 	 overFirstPriorityPoint
    /**
     * Nested message fields are built eagerly, so hotelListIncentiveInfo and parentChildFeature
     * are non-null on a new object.
     */
    @ProtoBufferField(label = OPTIONAL, tag = 25, type = MESSAGE)
    public HotelListIncentiveInfo hotelListIncentiveInfo = new HotelListIncentiveInfo();  // hotelListIncentiveInfo
    @ProtoBufferField(label = OPTIONAL, tag = 26, type = INT32)
    public int pictureRateIndex = 0; // 图片排名
    @ProtoBufferField(label = OPTIONAL, tag = 27, type = STRING)
    public String homeStayRoomName = ""; // 房型名
    @ProtoBufferField(label = OPTIONAL, tag = 28, type = MESSAGE)
    public ParentChildFeature parentChildFeature = new ParentChildFeature();  // 亲子酒店特征

    /**
     * Sets the inherited realServiceCode to an empty string. The field initializers above have
     * already run by the time this body executes.
     */
    public HotelAdditional(){
	this.realServiceCode = "";
    }
}
