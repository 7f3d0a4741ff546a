/*
 * Holds the reply to the order submit call, which is only a response head, a status code and a
 * message; no order data comes back in this object.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderSubmitResponse extends CtripBusinessBean implements Cloneable {
	public HotelOrderSubmitResponse() {
		// Matches the code set by HotelOrderSubmitRequest.
		super.realServiceCode = "17200201";
	}

	
	/** 
	  response head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	/** 
	 <p>返回状态码<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	/** 
	 <p>返回消息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
}
