/*
 * Holds the reply to the dequeue-session request: only the response head plus an integer result
 * and message, under the same service code.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOpDequeueSessionResponse extends CtripBusinessBean implements
		Cloneable {

	public HotelOpDequeueSessionResponse() {
		super();
		realServiceCode = "17301201";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result = 0;
	/**
	 * There is no payload beyond this message, so the outcome is read from result and
	 * resultMessage alone.
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";

}
