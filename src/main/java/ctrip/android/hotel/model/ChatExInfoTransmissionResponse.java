/*
 * Protobuf-mapped response pairing a result code and message with an echoed exInfo string. Every
 * field is optional and starts at 0 or an empty string, so an absent field reads as that default.
 * realServiceCode matches the request class.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 聊天室：传输端信息的返回
 * 
 *
 */
public class ChatExInfoTransmissionResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int resultCode = 0;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	// 透传字段
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String exInfo = "";

	public ChatExInfoTransmissionResponse() {
		realServiceCode = "17620001";
	}
}
