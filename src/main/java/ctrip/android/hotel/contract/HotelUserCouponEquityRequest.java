/*
 * Request about a user's coupon equity, carrying an anonymous flag, an action kind and a page type
 * under tags 1 to 3, with the request head at tag 255. Defaults are false and 0, and the
 * realServiceCode matches HotelUserCouponEquityResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserCouponEquityRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Tag 255 keeps the head apart from the business tags 1 to 3.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * 是否是匿名请求
	 */
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean anonymous = false;

	/**
	 * 权益操作类型
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int action = 0;

	/**
	 * 页面类型
	 */
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	public HotelUserCouponEquityRequest(){
		realServiceCode = "17602001";
	}

}
