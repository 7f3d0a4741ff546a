/*
 * Builds the request that looks up payment details for an existing order so it can be paid again.
 * The caller fills orderId and isPaymentAgain, while the constructor creates empty head, user and
 * alliance messages so that none of them is null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentInfoSearchRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public RequestHead head;

	public HotelContinuePaymentInfoSearchRequest(){
		head = new RequestHead();

		// The nested user and alliance messages are created here, so callers can set their fields
		// directly without allocating them first.
		hotelUserInfo = new HotelUserInfo();
		allianceInfo = new AllianceEntity();
		// orderId is a 64-bit INT64 at tag 4. The tags here jump from 2 to 4, so a new field's tag
		// must come from the service schema, not from counting.
		orderId = 0;
		isPaymentAgain = false;
		super.realServiceCode = "15006901";
	}

	/** 酒店用户信息
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public HotelUserInfo hotelUserInfo;
	/** 联盟信息
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public AllianceEntity allianceInfo;
	/** 订单号
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT64) 
	public long orderId;
	/** 是否再支付
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isPaymentAgain;
}
