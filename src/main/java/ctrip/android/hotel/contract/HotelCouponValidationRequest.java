/*
 * Builds the request that checks whether a coupon code applies to an order. It carries the order
 * amount, room nights, stay dates, room and promotion list. Unlike the other request beans shown
 * here, it has no RequestHead field. Its constructor leaves roomId, shadowId and isOversea at
 * Java's defaults of 0 and false.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicInt10;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCouponValidationRequest extends CtripBusinessBean implements Cloneable {
	public HotelCouponValidationRequest(){
		serviceVersion = 0;
		couponCode = "";
		appID = 0;
		// promotionIDList is REPEATED at tag 4, with one BasicInt10 message per promotion usable
		// on the order. It starts empty.
		promotionIDList = new ArrayList<BasicInt10>();
		roomDayCount = 0;
		// orderAmount uses the Price datatype and holds a PriceType object rather than a plain
		// number, so it is created here to avoid a null amount.
		orderAmount = new PriceType();
		// The check-in and check-out dates are plain strings at tags 8 and 9. Nothing in this bean
		// checks their format or order.
		checkInDate = "";
		checkOutDate = "";
		shadowExtensionType = "";
		// HotelCouponValidationResponse uses the same code, 15005101.
		super.realServiceCode = "15005101";
	}

	/** 协议版本号
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int serviceVersion;
	/** 优惠券序列号
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String couponCode;
	/** 酒店业务ID
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int appID;
	/** 订单可用的促销活动列表
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<BasicInt10> promotionIDList;
	/** 间夜数
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int roomDayCount;
	/** 订单金额
	 * 
	 */
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.Price) 
	public PriceType orderAmount;
	/** 房间Id
	 * 
	 */
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int roomId;
	/** 入住时间
	 * 
	 */
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String checkInDate;
	/** 离店时间
	 * 
	 */
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String checkOutDate;
	/** ShadowId
	 * 
	 */
	@ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int shadowId;
	/** 是否是海外房间
	 * 
	 */
	@ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isOversea;
	/** ShadowExtensionType
	 * 
	 */
	@ProtoBufferField(tag = 12, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String shadowExtensionType;
}
