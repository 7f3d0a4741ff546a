/*
 * Sign-in request bean whose fields are described by index-ordered SerializeField annotations
 * rather than protobuf tags. Indexes 0 to 6 give each field's position, and every field is marked
 * required. The constructor gives each field a zero, an empty string or a fresh object, so none
 * starts null, and then assigns the realServiceCode shared with HotelSignInResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

/**
 * 酒店签到
 *
 */
public class HotelSignInRequest extends CtripBusinessBean implements Cloneable{

    /**
     * 订单id
     */
    @SerializeField(format = "", serverType = "",index = 0, length = 0, require = true, type = SerializeType.Int20)
    public long orderId;
	/**
	 * 入住时间
	 */
    @SerializeField(format = "", serverType = "",index = 1, length = 0, require = true, type = SerializeType.Date)
    public String checkInDate;
	/**
	 * 离店时间
	 */
    @SerializeField(format = "", serverType = "",index = 2, length = 0, require = true, type = SerializeType.Date)
    public String checkOutDate;
	/**
	 * 酒店坐标信息API.BasicCoordinate
	 */
    @SerializeField(format = "", serverType = "BasicCoordinate",index = 3, length = 0, require = true, type = SerializeType.List)
    public ArrayList<BasicCoordinate> hotelCoordinateList;
	/**
	 * 用户坐标信息API.BasicCoordinate
	 */
    @SerializeField(format = "", serverType = "BasicCoordinate",index = 4, length = 0, require = true, type = SerializeType.NullableClass)
    public BasicCoordinate userCoordinateModel;
	/**
	 * 1=需要判断设备号    2=需要签到
	 */
    @SerializeField(format = "1=需要判断设备号    2=需要签到", serverType = "",index = 5, length = 0, require = true, type = SerializeType.Int4)
    public int validateFlag;
	/**
	 * 优惠券码
	 */
    @SerializeField(format = "", serverType = "",index = 6, length = 0, require = true, type = SerializeType.Dynamic)
    public String couponCode;

    public HotelSignInRequest(){
		orderId = 0;
		// The dates are plain strings typed SerializeType.Date and start empty until the caller
		// sets them.
		checkInDate = "";
		checkOutDate = "";
		// Starts as an empty list; the caller adds one BasicCoordinate per hotel coordinate.
		hotelCoordinateList = new ArrayList<BasicCoordinate>(); // API.BasicCoordinate
		// The field is typed NullableClass but starts as an empty BasicCoordinate, so it stays
		// non-null unless a caller clears it.
		userCoordinateModel = new BasicCoordinate(); // API.BasicCoordinate
		// 0 is neither of the two values the format string lists (1 and 2), so set this to the
		// wanted mode before sending.
		validateFlag = 0;
		couponCode = "";
		
		realServiceCode = "17300101";
    }

}
