/*
 * Response message for the exInfo transmission call: a head, an int resultCode with its
 * resultMessage text, and an exInfo string on tags 1 to 3. The head sits on tag 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ChatExInfoTransmissionResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int resultCode;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String exInfo;

	/**
	 * Every field starts non-null, with a zero or empty value, so code reading a fresh instance
	 * never meets null. The service code matches ChatExInfoTransmissionRequest.
	 */
	public ChatExInfoTransmissionResponse() {
		this.head = new ResponseHead();
		this.resultCode = 0;
		this.resultMessage = "";
		this.exInfo = "";
		this.realServiceCode = "17620001";
	}
}
