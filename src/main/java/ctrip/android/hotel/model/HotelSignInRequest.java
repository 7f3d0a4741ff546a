/*
 * Check-in request built on SerializeField annotations rather than the protobuf tags used by its
 * neighbours. The fields are ordered by index 0 to 6, in declaration order, and each one is marked
 * require true. The service code is shared with HotelSignInResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * 酒店打卡
 *
 */
public class HotelSignInRequest extends CtripBusinessBean implements Cloneable {
    public HotelSignInRequest() {
        super.realServiceCode = "17300101";
    }

    /**
     * Typed Int20 in the annotation but held as a Java long, with a default of 0L.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderId = 0L;

    /**
     * Declared as Date type in the annotation but stored as a String, so callers pass the date as
     * text.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String checkInDate = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Date)
    public String checkOutDate = "";

    /**
     * List of BasicCoordinate, starting empty, and serverType names the element type.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.List)
    public ArrayList<BasicCoordinate> hotelCoordinateList = new ArrayList<BasicCoordinate>();

    /**
     * NullableClass typing, although the field starts as a fresh BasicCoordinate rather than null.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
    public BasicCoordinate userCoordinateModel = new BasicCoordinate();

    /**
     * The format text documents 1 as requiring a device-number check and 2 as requiring a sign-in,
     * and the default of 0 is neither.
     */
    @SerializeField(format = "1=需要判断设备号    2=需要签到", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int validateFlag = 0;

    /**
     * Dynamic-typed string with an empty default.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String couponCode = "";
}
