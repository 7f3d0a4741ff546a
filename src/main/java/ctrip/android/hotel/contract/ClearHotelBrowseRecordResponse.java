/*
 * Reply to the clear-browse-record request, with the same service code as
 * ClearHotelBrowseRecordRequest. It gives an int result plus resultMessage text.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ClearHotelBrowseRecordResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public ResponseHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage;

	/**
	 * The head is created eagerly, so callers can read its fields without a null check. The result
	 * starts at 0 and the message starts empty.
	 */
	public ClearHotelBrowseRecordResponse() {
		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
		this.realServiceCode = "17600301";
	}
}
