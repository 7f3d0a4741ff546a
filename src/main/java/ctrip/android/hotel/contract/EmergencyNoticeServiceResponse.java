/*
 * Response for the emergency-notice call: result, resultMessage and one EmergencyNotice message.
 * It uses the same service code as EmergencyNoticeServiceRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.EmergencyNotice;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class EmergencyNoticeServiceResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public EmergencyNotice emergencyNotice;

	public EmergencyNoticeServiceResponse() {
		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		// Not null on a fresh instance, so readers can test its fields without first checking the
		// object itself. head is likewise built up front.
		this.emergencyNotice = new EmergencyNotice();
		this.realServiceCode = "17007001";
	}
}
