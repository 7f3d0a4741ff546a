/*
 * Request for sensitive coupon data for a stay, declared as twelve protobuf fields under the head
 * at tag 255. The service code is shared with HotelSensitiveCouponResponse. Callers set the dates,
 * location and city ids, hotel id, page code and guest counts before encoding, and every field has
 * a non-null default.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 查询敏感优惠接口
 *
 */
public class HotelSensitiveCouponRequest extends CtripBusinessBean implements Cloneable {
    public HotelSensitiveCouponRequest() {
        super.realServiceCode = "17604001";
    }

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";

    /**
     * locationCityId, cityId and hotelId are STRING on the wire even though they hold ids, so
     * numeric ids must be turned into text before they are assigned.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String locationCityId = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityId = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelId = "";

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pageCode = "";

    /**
     * The name abtVerstion is what the code uses for tag 7, and any reference must spell it this
     * way.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int abtVerstion = 0;

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStar = 0;

    /**
     * Adult and child counts are separate INT32 fields that both default to 0, so an unset count
     * is sent as zero guests.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int adultNum = 0;

    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int childrenNum = 0;

    /**
     * Latitude and longitude travel as strings at tags 11 and 12, so callers choose the text
     * format of the numbers, and an empty default means no coordinate text.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String latitude = "";

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String longitude = "";
}
