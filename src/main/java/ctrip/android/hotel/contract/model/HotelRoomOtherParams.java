/*
 * Holds extra room-level values as one protobuf message: a list position, a start-price room
 * object, a price room ID, several trace and key strings, a group ID, a coupon detail object and a
 * coupon page count. Each public field's annotation gives it a fixed tag from 1 to 10. The
 * constructor gives every field a non-null default, so callers can fill the nested objects without
 * creating them first.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomOtherParams extends CtripBusinessBean implements Cloneable {

    /**
     * Tag numbers identify values in the encoded message, not field names. Renaming a field keeps
     * the encoding as it is, but changing a tag number stops it from matching the other side.
     */
    @ProtoBufferField(
        tag = 1,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int hotelListItemPosition;


    /**
     * This is a nested MESSAGE field. The constructor creates an empty StartPriceRoomInfo for it,
     * so a reader gets an object with default values rather than null.
     */
    @ProtoBufferField(
        tag = 2,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public StartPriceRoomInfo listStartPriceRoomInfo;


    @ProtoBufferField(
        tag = 3,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int listPriceRoomID;


    @ProtoBufferField(
        tag = 4,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String roomPriceTraceInfo;


    @ProtoBufferField(
        tag = 5,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String sourceFromTag;


    @ProtoBufferField(
        tag = 6,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int mgrGroupID;


    @ProtoBufferField(
        tag = 7,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String listTagTraceInfo;


    @ProtoBufferField(
        tag = 8,
        type = ProtoBufferField.Datatype.STRING,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public String minPriceKeyInfo;


    @ProtoBufferField(
        tag = 9,
        type = ProtoBufferField.Datatype.MESSAGE,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public CouponDetailInfo couponDetail;


    @ProtoBufferField(
        tag = 10,
        type = ProtoBufferField.Datatype.INT32,
        label = ProtoBufferField.Label.OPTIONAL
    )
    public int unReceivedCouponShowPage;

    /**
     * Sets strings to "", ints to 0 and both nested messages to new empty objects. It also clears
     * realServiceCode, which comes from CtripBusinessBean, to an empty string.
     */
    public HotelRoomOtherParams() {
        super();
        realServiceCode = "";
        hotelListItemPosition = 0;
        listStartPriceRoomInfo = new StartPriceRoomInfo();
        listPriceRoomID = 0;
        roomPriceTraceInfo = "";
        sourceFromTag = "";
        mgrGroupID = 0;
        listTagTraceInfo = "";
        minPriceKeyInfo = "";
        couponDetail = new CouponDetailInfo();
        unReceivedCouponShowPage = 0;
    }


}
