/*
 * Reply bean for service code 15101501 reporting whether the call succeeded, a message, whether
 * the order exists and an integer timeout-cancel state.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderCancelResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	/**
	 * Unlike the int result codes of the other responses in this package, result here is a
	 * boolean, defaulting to false.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	@ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean orderExists;

	/**
	 * outTimeCancelState has no values defined here; it defaults to 0.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int outTimeCancelState;

	public HotelOrderCancelResponse() {
		head = new ResponseHead();
        result = false;
        resultMessage = "";
        orderExists = false;
        outTimeCancelState = 0;
		super.realServiceCode = "15101501";
	}
}
