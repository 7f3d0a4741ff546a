/*
 * Request bean for sending an IM message, made of a request head at tag 255 and one params string
 * at tag 1. IMSendMessageResponse also has a params string, but at tag 3.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class IMSendMessageRequest extends CtripBusinessBean implements Cloneable{
	public IMSendMessageRequest(){
		super.realServiceCode = "17640001";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public RequestHead head = new RequestHead();
	
	/**
	 * The whole payload goes as one string; this class sets no format for it, and it starts empty.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 1
	)
	
	public String params = "";
	
}
