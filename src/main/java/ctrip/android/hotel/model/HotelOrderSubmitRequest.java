/*
 * Carries the parameters of the order submit call. These are a request head, an int control bit
 * map, the order and request IDs as strings, the amount as a PriceType, a protocol payment message
 * and a flag for whether payment has been confirmed. The amount is declared with the Price
 * datatype, so it is held as a PriceType object rather than a number or string. Every object-typed
 * field starts as a fresh instance, not null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderSubmitRequest extends CtripBusinessBean implements Cloneable {
	public HotelOrderSubmitRequest() {
		// Shares this service code with HotelOrderSubmitResponse.
		super.realServiceCode = "17200201";
	}

	
	/** 
	  request head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/** 
	 <p>控制位<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int controlBitMap = 0;
	
	/** 
	 <p>订单号<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String orderID = "";
	
	/** 
	 <p>请求ID<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String requestID = "";
	
	/** 
	 <p>支付金额<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
	public PriceType amount = new PriceType();
	
	/** 
	 <p>协议支付信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public ProtocolPayment protocolPayment = new ProtocolPayment();
	
	/** 
	 <p>是否已确认支付<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
	public boolean isAfterConfirmPay = false;
}
