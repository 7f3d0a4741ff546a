/*
 * Holds the reply to the continue-payment lookup: a result code and message, two nested
 * payment-information messages, an order operation type, a prompt text and a pay entity. The
 * constructor creates every nested message and sets strings to empty, so any field of a new bean
 * can be read without a null check. It shares service code 15006901 with
 * HotelContinuePaymentInfoSearchRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelContinuePaymentCompleteInformation;
import ctrip.android.hotel.contract.model.HotelContinuePaymentInformation;
import ctrip.android.hotel.contract.model.PayEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentInfoSearchResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public ResponseHead head;

	public HotelContinuePaymentInfoSearchResponse(){
		head = new ResponseHead();

		result = 0;
		resultMessage = "";
		// paymentInfo and paymentCompleteInfo are different message types at tags 3 and 4, so each
		// is allocated separately.
		paymentInfo = new HotelContinuePaymentInformation();
		paymentCompleteInfo = new HotelContinuePaymentCompleteInformation();
		orderOperateType = 0;
		promptMessage = "";
		payEntity = new PayEntity();
		super.realServiceCode = "15006901";
	}

	/** 返回值
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int result;
	/** 返回结果信息
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String resultMessage;
	/** 续付信息
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public HotelContinuePaymentInformation paymentInfo;
	/** 续付完整信息
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public HotelContinuePaymentCompleteInformation paymentCompleteInfo;
	/** 订单操作类型
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int orderOperateType;
	/**
	 * This prompt text at tag 6 is kept apart from resultMessage at tag 2, and both start as empty
	 * strings.
	 */
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String promptMessage;
	/** 支付信息
	 * 
	 */
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public PayEntity payEntity;
}
