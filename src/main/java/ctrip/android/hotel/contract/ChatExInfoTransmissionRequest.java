/*
 * Request message that carries a single free-form exInfo string. The head travels on tag 255,
 * apart from the payload tag 1.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ChatExInfoTransmissionRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String exInfo;

	public ChatExInfoTransmissionRequest() {
		this.head = new RequestHead();
		this.exInfo = "";
		// Set to the same code as ChatExInfoTransmissionResponse, so keep the two in step when
		// changing either.
		this.realServiceCode = "17620001";
	}
}
