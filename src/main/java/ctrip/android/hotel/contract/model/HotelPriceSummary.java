/*
 * Gathers the text, colors and tips shown for a room's price summary: summary, bottom, tax and
 * left texts each paired with a color string, a nested HotelTagInformation tag, two lists of
 * PromotionInfoModel tips, room name and identifiers, a check-in date text and three int32 values.
 * The constructor sets every string field to empty, builds the nested tag and both lists, and
 * leaves the ints at 0, so a freshly built summary has no null member. Tags 1 to 21 are each used
 * exactly once, though the fields are declared out of tag order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPriceSummary extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.STRING)
    public String checkInDateText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String taxSummaryTextColor;

    /**
     * encryptedRoomId and uniqueRoomCode are opaque strings with empty defaults; this bean neither
     * builds nor checks them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
    public String encryptedRoomId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String uniqueRoomCode;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String taxSummaryText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String bottomSummaryText;

    /**
     * taxFeeAddInDisplayPrice is a string, not a boolean, and defaults to empty; nothing here
     * interprets its content.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20, type = ProtoBufferField.Datatype.STRING)
    public String taxFeeAddInDisplayPrice;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String priceColor;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String bottomSummaryTextColor;

    /**
     * promotionTips (tag 13) and taxFeeTips (tag 19) share the PromotionInfoModel element type.
     * Both start as empty lists, so code iterating them on a new summary does nothing.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 13, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PromotionInfoModel> promotionTips;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.STRING)
    public String popLeftSummaryText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String leftSummaryText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String leftSummaryTextColor;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String summaryText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String summaryTextColor;

    /**
     * tag is an embedded HotelTagInformation message created in the constructor, so its members
     * can be read without first checking for null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTagInformation tag;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PromotionInfoModel> taxFeeTips;

    /**
     * roomName is emptied both at declaration and in the constructor; field initializers run
     * first, so the end value is empty either way.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING)
    public String roomName = "";

    /**
     * crossLine, bottomSummaryTextType and totalDays are int32 fields that stay 0 unless decoding
     * or a caller sets them.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int crossLine = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
    public int bottomSummaryTextType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.INT32)
    public int totalDays = 0;

    public HotelPriceSummary() {
        this.summaryText = "";
        this.summaryTextColor = "";
        this.priceColor = "";
        this.tag = new HotelTagInformation();
        this.bottomSummaryText = "";
        this.bottomSummaryTextColor = "";
        this.taxSummaryText = "";
        this.taxSummaryTextColor = "";
        this.leftSummaryText = "";
        this.leftSummaryTextColor = "";
        this.promotionTips = new ArrayList<>();
        this.roomName = "";
        this.encryptedRoomId = "";
        this.checkInDateText = "";
        this.popLeftSummaryText = "";
        this.taxFeeTips = new ArrayList<>();
        this.taxFeeAddInDisplayPrice = "";
        this.uniqueRoomCode = "";
        this.realServiceCode = "";
    }
}
