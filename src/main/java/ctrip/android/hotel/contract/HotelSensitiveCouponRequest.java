/*
 * Builds a coupon request as a protobuf-mapped bean with a request head at tag 255 and twelve
 * payload fields at tags 1 to 12. They are stay dates, location city, city and hotel IDs, page
 * code, an A/B version, hotel star, adult and child counts, and latitude and longitude. IDs and
 * coordinates are strings here, unlike the INT32 city ID in HotelSearchSalePromotionRequest, so
 * numeric values must be turned into text before they are set.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
  *酒店敏感人群加码优惠券接口
 */
public class HotelSensitiveCouponRequest extends CtripBusinessBean implements Cloneable{

    /**
     * Sets realServiceCode to the same literal as HotelSensitiveCouponResponse. abtVerstion,
     * hotelStar, adultNum and childrenNum are INT32 fields that start at 0 and get no range check
     * here, so a negative count is held as given.
     */
    public HotelSensitiveCouponRequest() {
        realServiceCode = "17604001";
    }
    /** 报文头 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE )
    public RequestHead head = new RequestHead();

    /** 入住日期 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING )
    public String checkInDate = "";

    /** 离店日期 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String checkOutDate = "";

    /** 定位城市 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING )
    public String locationCityId = "";

    /** 城市id */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING )
    public String cityId = "";

    /** 酒店id */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING )
    public String hotelId = "";

    /** 页面code */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING )
    public String pageCode = "";

    /** abt version */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32 )
    public int abtVerstion = 0;

    /** 星级 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32 )
    public int hotelStar = 0;

    /** 成人人数 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32 )
    public int adultNum = 0;

    /** 儿童人数 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32 )
    public int childrenNum = 0;

    /** latitude */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING )
    public String latitude = "";

    /** longitude */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING )
    public String longitude = "";
}
