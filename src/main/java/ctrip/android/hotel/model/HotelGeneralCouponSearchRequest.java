/*
 * Describes the request body for the general coupon search. Each annotated field is serialized
 * under its protobuf tag, and HotelGeneralCouponSearchTask.buildRequest fills every field except
 * head from the values its build methods collected.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelGeneralCouponSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the service code that this request carries; HotelGeneralCouponSearchResponse sets the
     * same code.
     */
    public HotelGeneralCouponSearchRequest () {
        this.realServiceCode = "17604002";
    }
    /**
     * Tag 255 keeps the header apart from the body tags 1 to 7.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead   head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   hotelID = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   locationCityId = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   cityId = 0;

    /**
     * Unlike the date fields of HotelHotThemeRecommendRequest, which default to an empty string,
     * both dates here stay null unless a caller sets them.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   checkInDate;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   checkOutDate;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   countryType;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   hasWolve;
}
