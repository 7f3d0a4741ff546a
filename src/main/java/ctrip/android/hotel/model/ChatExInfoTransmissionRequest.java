/*
 * Protobuf-mapped request carrying one exInfo string plus the standard head at tag 255. The
 * constructor sets realServiceCode to the same value the matching response class uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 聊天室：传输端信息的请求
 * 
 *
 */
public class ChatExInfoTransmissionRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	// 传输端信息回传
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String exInfo = "";

	public ChatExInfoTransmissionRequest() {
		realServiceCode = "17620001";
	}
}
