/*
 * Holds the protobuf reply to IMSendMessageRequest, matched by realServiceCode. Beyond the head at
 * tag 255, it has a result code, a message, a params string and an int flag.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class IMSendMessageResponse  extends CtripBusinessBean implements Cloneable
{
	
	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int resultCode = 0;

	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * Shares the name params with the request field, but sits at tag 3 here instead of tag 1.
	 * Tags, not names, decide the wire mapping.
	 */
	@ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.STRING)
	public String params = "";

	/**
	 * Stored as an int, not a boolean, and defaults to 0.
	 */
	@ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.INT32)
	public int needAlert = 0;

	
	public IMSendMessageResponse() {
		this.realServiceCode = "17640001";
	}

}
