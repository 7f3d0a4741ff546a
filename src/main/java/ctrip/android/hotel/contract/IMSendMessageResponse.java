/*
 * Reply bean for IMSendMessageRequest, sharing its service code. It holds a response head, a
 * resultCode and message, a params string and an int needAlert field, all optional and all
 * starting at zero or empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class IMSendMessageResponse extends CtripBusinessBean implements Cloneable{
	public IMSendMessageResponse(){
		super.realServiceCode = "17640001";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public ResponseHead head = new ResponseHead();
	
	/**
	 * Called resultCode here, while several other replies in this package call the tag-1 status
	 * field result.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int resultCode = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 2
	)
	
	public String resultMessage = "";
	
	/**
	 * Sent at tag 3, unlike the request, where params is tag 1.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 3
	)
	
	public String params = "";
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 4
	)
	
	public int needAlert = 0;
	
}
