/*
 * Request bean for the wait-comment order query, holding a request head at tag 255 and a service
 * version at tag 1.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelWaitCommentOrderQueryRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * Shares this service code with HotelWaitCommentOrderQueryResponse.
	 */
	public HotelWaitCommentOrderQueryRequest(){
		super.realServiceCode = "15901701";
	}
	
	/**
	 * The head sits at tag 255, well apart from the body tags that start at 1.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int serviceVersion = 0;
	
}
