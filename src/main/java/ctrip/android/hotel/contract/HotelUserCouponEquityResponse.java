/*
 * Response to the coupon equity request, carrying a result code and message, the equity status,
 * and display data: a title, a URL, a button title and the hours remaining. Tags run from 1 to 7,
 * with the head at 255. Every string defaults to empty and every integer to 0. The constructor
 * sets the same realServiceCode as HotelUserCouponEquityRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserCouponEquityResponse extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();

	/**
	 * 消息返回码
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;

	/**
	 * 消息返回：错误信息/成功信息
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage = "";

	/**
	 * 用户优惠权益状态
	 */
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status = 0;

	/**
	 * 优惠标题
	 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";

	/**
	 * A plain string field with no documented format; it starts empty.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";

	/**
	 * 按钮标题
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String btnTitle = "";

	/**
	 * 剩余时间 单位 小时
	 */
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int endHours = 0;

	public HotelUserCouponEquityResponse(){
		realServiceCode = "17602001";
	}

}
