/*
 * Carries the query for payment information on one order. It holds a request head, the user info
 * message, the client pay mode, the order ID as a long, a pay type and sub pay type, a repeated
 * list of pay-at-hotel details and an extended payment string. The order ID is INT64 here, while
 * HotelOrderSubmitRequest holds its order ID as a string, so an ID moved between the two must be
 * converted. The pay type pair mirrors payType and subPayType in HotelPaymentInfoSearchResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AfterPayDetailInfo;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPaymentInfoSearchRequest extends CtripBusinessBean implements Cloneable {
	public HotelPaymentInfoSearchRequest() {
		// Shares this service code with HotelPaymentInfoSearchResponse.
		super.realServiceCode = "15006201";
	}

	
	/** 
	  request head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/** 
	 <p>用户信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelUserInfo hotelUserInfo = new HotelUserInfo();
	
	/** 
	 <p>客户端支付类型<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int payMode = 0;
	
	/** 
	 <p>订单ID<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
	public long orderId = 0L;
	
	/** 
	 <p>支付类型<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int payType = 0;
	
	/** 
	 <p>子支付类型<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int subPayType = 0;
	
	/** 
	 <p>当日到店支付上报信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<AfterPayDetailInfo> afterPayDetailList = new ArrayList<AfterPayDetailInfo>();
	
	/** 
	 <p>扩展支付信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String extendPaymentInfor = "";
}
