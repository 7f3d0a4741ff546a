/*
 * Summarises one stay awaiting a comment: hotel, order and city ids, hotel names in several forms,
 * a logo picture, timing text, and a comment count and tip. Every field is an optional protobuf
 * value with a tag from 1 to 12; orderId alone is int64 and the other ids are int32. The
 * constructor sets an empty service code, zeroes the numbers and empties the strings.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelWaitCommentInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String hotelCNName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String hotelENName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.STRING)
    public String hotelLogoPic;

    /**
     * hotelName (tag 4), hotelENName (tag 9) and hotelCNName (tag 10) are independent fields, and
     * this class derives none of them from the others.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String hotelName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.STRING)
    public String latestArrivalTime;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String comentTip;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int commentCount;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId;

    /**
     * orderId is a long (INT64) so that it can hold values beyond int range. For example,
     * 3000000000L does not fit in an int, so assigning this field to an int would truncate it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String timeDesc;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String writingDate;

    public HotelWaitCommentInfo() {
        super.realServiceCode = "";
        this.hotelId = 0;
        this.orderId = 0L;
        this.cityId = 0;
        this.hotelName = "";
        this.timeDesc = "";
        this.comentTip = "";
        this.commentCount = 0;
        this.writingDate = "";
        this.hotelENName = "";
        this.hotelCNName = "";
        this.latestArrivalTime = "";
        this.hotelLogoPic = "";
    }
}
