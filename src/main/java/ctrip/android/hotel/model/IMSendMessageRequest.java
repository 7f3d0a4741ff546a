/*
 * A protobuf request with the head at tag 255 and a single string body at tag 1. It pairs with
 * IMSendMessageResponse through a shared realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMSendMessageRequest  extends CtripBusinessBean implements Cloneable
{

	
	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/**
	 * The whole body is one string, which defaults to empty.
	 */
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.STRING)
	public String params = "";
	
	public IMSendMessageRequest() {
		this.realServiceCode = "17640001";
	}
	
}
